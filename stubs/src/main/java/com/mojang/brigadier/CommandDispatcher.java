// Stand-in for brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) {
		Map<String, Object> arguments = new HashMap<>();
		ArgumentBuilder<S, ?> node = root;
		for (String token : input.split(" ")) {
			node = node.arguments.stream()
					.filter(child -> child.requirement.test(source) && child.parse(token, arguments))
					.findFirst().orElse(null);
			if (node == null) break;
		}
		if (node == null || node.command == null) {
			// Unknown or incomplete input throws IllegalArgumentException here; brigadier throws
			// CommandSyntaxException.
			throw new IllegalArgumentException("Unknown or incomplete command: " + input);
		}
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
