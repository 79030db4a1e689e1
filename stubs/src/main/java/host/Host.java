// Stand-in for the mod loader and the game: starts the mods and feeds them console lines.
package host;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public class Host {
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final class_3222 player = new class_3222();
	private final class_310 client = new class_310();
	private int level = 4;

	public Host() throws Exception {
		var mods = HostMixinService.mods();
		for (String kind : List.of("main", "client")) {
			for (var mod : mods) {
				for (String name : mod.entrypoints().getOrDefault(kind, List.of())) {
					Object entrypoint = Class.forName(name).getDeclaredConstructor().newInstance();
					if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
					else ((ClientModInitializer) entrypoint).onInitializeClient();
				}
			}
		}
		// Listeners get null registry access and environment, where Fabric API passes real
		// objects.
		CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null, null));
	}

	public static void main(String[] args) throws Exception {
		Host host = new Host();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) System.out.print(host.handle(in.nextLine()));
	}

	public String handle(String line) {
		StringBuilder out = new StringBuilder();
		String[] words = line.split(" ");
		if (line.startsWith("/")) {
			try {
				dispatcher.execute(line.substring(1), new class_2168(level, text -> out.append(text).append('\n')));
			} catch (IllegalArgumentException e) {
				out.append("Error: ").append(e.getMessage()).append('\n');
			}
			return out.toString();
		}
		switch (words[0]) {
			case "level" -> level = Integer.parseInt(words[1]);
			case "enter" -> {
				player.enteredBlocks.clear();
				class_2248 block = words[1].equals("end_gateway") ? class_2246.field_10613 : new class_2248();
				new class_2037().trigger(player, new class_2680(block));
				out.append(player.enteredBlocks.isEmpty() ? "criterion not fired\n" : "criterion fired\n");
			}
			case "hold" -> {
				class_1799 stack = new class_1799(words[2].equals("compass") ? class_1802.field_8251 : new class_1792());
				if (words[1].equals("main")) client.field_1724.mainHand = stack;
				else client.field_1724.offHand = stack;
			}
			case "move" -> client.field_1724.pos = new class_2338(
					Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
			case "tick" -> {
				client.field_1705.overlayMessage = null;
				// Ticking here only runs end-of-tick listeners; nothing else in the game advances.
				ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
				if (client.field_1705.overlayMessage != null)
					out.append("action bar: ").append(client.field_1705.overlayMessage).append('\n');
				out.append("options: ").append(client.field_1690.method_42442().value)
						.append(", ").append(client.field_1690.method_41798().value).append('\n');
			}
		}
		return out.toString();
	}
}
