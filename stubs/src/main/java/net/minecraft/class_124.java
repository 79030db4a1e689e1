// Stand-in for the game's text colours.
package net.minecraft;

public enum class_124 {
	field_1060("green"), field_1061("red"), field_1065("gold");

	private final String color;

	class_124(String color) {
		this.color = color;
	}

	public String toString() {
		return color;
	}
}
