// Stand-in for the game's options; it writes nothing to disk.
package net.minecraft;

public class class_315 {
	private final class_7172<Boolean> booleanOption = new class_7172<>();
	private final class_7172<class_6597> choiceOption = new class_7172<>();

	public class_7172<Boolean> method_42442() {
		return booleanOption;
	}

	public class_7172<class_6597> method_41798() {
		return choiceOption;
	}

	public void method_1643() {
	}
}
