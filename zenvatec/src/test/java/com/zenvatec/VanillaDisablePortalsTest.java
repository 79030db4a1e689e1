/*
 * Tests the v_portals command by sending lines to one Host shared by all tests, so the static CONF
 * and the JSON file keep state between tests, and each test first sets the flags it checks.
 */
package com.zenvatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VanillaDisablePortalsTest {
	static final Path FILE = Path.of("config/VanillaDisablePortals.json");
	static final String RELOADED = "[gold] Configuration reloaded successfully!\n";
	static Host host;

	@BeforeAll
	static void start() throws Exception {
		host = new Host();
	}

	static String run(String... lines) {
		String out = "";
		for (String line : lines) out += host.handle(line);
		return out;
	}

	@Test
	void nether() throws Exception {
		// The command's flag means enabled while the file's flag means disabled: nether false
		// stores "nether": true, and the query then reports disabled.
		assertEquals("[red] Nether portals are disabled\n".repeat(2), run("/v_portals nether false", "/v_portals nether"));
		assertTrue(Files.readString(FILE).contains("\"nether\": true"));
	}

	@Test
	void end() throws Exception {
		assertEquals("[red] End portals are disabled\n".repeat(2), run("/v_portals end false", "/v_portals end"));
		assertTrue(Files.readString(FILE).contains("\"end\": true"));
	}

	@Test
	void endGatewayAndItsCriterion() throws Exception {
		// With gateways disabled, entering one no longer fires the enter-block criterion, while
		// entering stone still does.
		assertEquals("[red] End gateways now disabled\n[red] End gateways are disabled\ncriterion not fired\n"
				+ "criterion fired\n", run("/v_portals end_gateway false", "/v_portals end_gateway", "enter end_gateway", "enter stone"));
		assertTrue(Files.readString(FILE).contains("\"end_gateway\": true"));
		assertEquals("[green] End gateways now enabled\ncriterion fired\n", run("/v_portals end_gateway true", "enter end_gateway"));
	}

	@Test
	void status() {
		run("/v_portals nether false", "/v_portals end true", "/v_portals end_gateway false");
		assertEquals("[red] Nether portals are disabled\n[green] End portals are enabled\n[red] End gateways are disabled\n",
				run("/v_portals status"));
	}

	@Test
	void reloadReadsTheEditedFileOrFallsBackToDefaults() throws Exception {
		run("/v_portals end true");
		// Fields missing from the file default to false, so only end ends up disabled.
		Files.writeString(FILE, "{\"main\": {\"end\": true}}");
		assertEquals(RELOADED + "[red] End portals are disabled\n", run("/v_portals reload", "/v_portals end"));
		// An unparsable file still reports success and, per the assertion below, leaves end
		// enabled.
		Files.writeString(FILE, "not json");
		assertEquals(RELOADED, run("/v_portals reload"));
		assertFalse(VanillaDisablePortals.CONF.main.end);
	}

	@Test
	void levelBelowTwoIsRefusedAndChangesNothing() {
		run("/v_portals nether true", "level 1");
		// At level 1 the command's requirement fails, so the dispatcher matches no node; nether,
		// enabled just before, stays enabled.
		String refused = run("/v_portals nether false", "level 4");
		assertEquals("Error: Unknown or incomplete command: v_portals nether false\n", refused);
		assertFalse(VanillaDisablePortals.CONF.main.nether);
	}

	@Test
	void failedSaveWritesTheBackup() throws Exception {
		Path backup = Path.of("config/VanillaDisablePortals_backup.json");
		Files.deleteIfExists(backup);
		Files.deleteIfExists(FILE);
		// A directory at the config path makes writing the file fail, so the save goes to the
		// backup file instead.
		Files.createDirectory(FILE);
		run("/v_portals end false");
		Files.delete(FILE);
		assertTrue(Files.readString(backup).contains("\"end\": true"));
	}
}
