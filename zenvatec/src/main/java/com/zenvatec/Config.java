/*
 * Stores the three portal-disable flags as pretty-printed JSON at the path
 * DisablePortalsCommand.getConfigFile() gives when the class loads; loadOrCreateConfig reads that
 * file or writes the defaults to it.
 */
package com.zenvatec;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class Config {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final File FILE = DisablePortalsCommand.getConfigFile();

	public Main main = new Main();

	// Each flag means "disabled".
	public static class Main {
		public boolean nether;
		public boolean end;
		public boolean end_gateway;
	}

	public static Config loadOrCreateConfig() throws IOException {
		if (FILE.exists()) {
			try (var reader = new FileReader(FILE)) {
				// Gson builds Config through its no-arg constructor, so a file without main keeps
				// the default flags, all false; an empty file yields null.
				return GSON.fromJson(reader, Config.class);
			}
		}
		Config config = new Config();
		FILE.getParentFile().mkdirs();
		config.saveConfig(FILE);
		return config;
	}

	public void saveConfig(File file) throws IOException {
		try (var writer = new FileWriter(file)) {
			GSON.toJson(this, writer);
		}
	}
}
