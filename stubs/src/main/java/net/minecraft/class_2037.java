// Stand-in for the game's enter-block criterion.
package net.minecraft;

public class class_2037 {
	public void trigger(class_3222 player, class_2680 state) {
		player.enteredBlocks.add(state.method_26204());
	}
}
