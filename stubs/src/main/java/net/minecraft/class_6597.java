// Stand-in for the game's class_6597 option values.
package net.minecraft;

public enum class_6597 {
	field_34788, field_34790
}
