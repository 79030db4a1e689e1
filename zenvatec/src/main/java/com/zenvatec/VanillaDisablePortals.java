/*
 * Holds the mod's shared logger and the live CONF object. CONF is loaded from disk when the class
 * is first initialized, and onInitialize hooks DisablePortalsCommand.register into Fabric's
 * command registration callback.
 */
package com.zenvatec;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VanillaDisablePortals implements ModInitializer {
	public static final String MOD_ID = "vanilla-disable-portals";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static Config CONF;

	static {
        // Загружаем конфигурацию при старте
        loadConfig();
    }

	@Override
	public void onInitialize() {
		CommandRegistrationCallback.EVENT.register(
				(dispatcher, registryAccess, environment) -> DisablePortalsCommand.register(dispatcher));
	}

	public static void loadConfig() {
        try {
            // If loadOrCreateConfig throws, the catch replaces CONF with a fresh default Config,
            // so this method never leaves CONF unset. A later reload likewise overwrites whatever
            // was there.
            CONF = Config.loadOrCreateConfig();
            // Логируем что именно загрузилось
            LOGGER.info("Config loaded: nether={}, end={}, endGateway={}", 
                       CONF.main.nether, CONF.main.end, CONF.main.end_gateway);
        } catch (Exception e) {
            LOGGER.error("Failed to load config, using defaults", e);
            CONF = new Config();
        }
    }

	public static void reloadConfig() {
		loadConfig();
		LOGGER.info("Config reloaded via command");
	}
}
