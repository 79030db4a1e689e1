/*
 * Checks through Host that a compass in either hand shows the position on the action bar each tick
 * and sets the options to false and field_34790; with neither hand holding one, they become true
 * and field_34788.
 */
package com.zenvatec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Host;

import org.junit.jupiter.api.Test;

class CompassRenderTest {
	@Test
	void compassInEitherHandShowsCoordinatesAndSwitchesOptions() throws Exception {
		Host host = new Host();
		String out = "";
		for (String line : "move 12 64 -3,hold main compass,tick,hold main stick,hold off compass,move 0 70 5,tick,hold off stick,tick"
				.split(",")) {
			out += host.handle(line);
		}
		assertEquals("action bar: 12 | 64 | -3\noptions: false, field_34790\naction bar: 0 | 70 | 5\n"
				+ "options: false, field_34790\noptions: true, field_34788\n", out);
	}
}
