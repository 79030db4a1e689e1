// Stand-in for the game's client player.
package net.minecraft;

public class class_746 {
	/**
	 * Hands start holding an item, not empty.
	 */
	public class_1799 mainHand = new class_1799(new class_1792());
	public class_1799 offHand = new class_1799(new class_1792());
	public class_2338 pos = new class_2338(0, 0, 0);

	public class_1799 method_6047() {
		return mainHand;
	}

	public class_1799 method_6079() {
		return offHand;
	}

	public class_2338 method_24515() {
		return pos;
	}
}
