// Stand-in for brigadier's ArgumentBuilder, which is also a node of the tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Unlike brigadier, where build() creates separate command nodes, this builder itself serves as
 * the tree node.
 */
@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	public final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	public Predicate<S> requirement = source -> true;
	public Command<S> command;
	private final String name;
	private final ArgumentType<?> type;

	ArgumentBuilder(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	public T then(ArgumentBuilder<S, ?> argument) {
		arguments.add(argument);
		return (T) this;
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return (T) this;
	}

	public T executes(Command<S> command) {
		this.command = command;
		return (T) this;
	}

	public boolean parse(String token, Map<String, Object> arguments) {
		if (type == null) return name.equals(token);
		arguments.put(name, type.parse(token));
		return true;
	}
}
