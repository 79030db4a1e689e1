// Stand-in for brigadier's BoolArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class BoolArgumentType implements ArgumentType<Boolean> {
	public static BoolArgumentType bool() {
		return new BoolArgumentType();
	}

	public static boolean getBool(CommandContext<?> context, String name) {
		return context.getArgument(name, Boolean.class);
	}

	public Boolean parse(String token) {
		if (token.equals("true") || token.equals("false")) return Boolean.valueOf(token);
		// Bad input throws IllegalArgumentException here; brigadier throws CommandSyntaxException.
		throw new IllegalArgumentException("Invalid bool: " + token);
	}
}
