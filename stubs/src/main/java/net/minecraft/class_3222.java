// Stand-in for the game's server player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 {
	public final List<class_2248> enteredBlocks = new ArrayList<>();
}
