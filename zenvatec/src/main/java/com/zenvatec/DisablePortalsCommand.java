/*
 * Registers the /v_portals command tree and its handlers, which read and change three portal flags
 * in the shared VanillaDisablePortals.CONF object. Each flag stores true for disabled. Every
 * setter therefore writes the negation of its enable argument, and every status line turns a
 * stored true into "disabled". A setter first changes CONF in memory, then writes it to the JSON
 * file through saveConfig, then replies. The reload subcommand goes the other way and rebuilds
 * CONF from disk.
 */
package com.zenvatec;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.io.File;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class DisablePortalsCommand {
    /**
     * The root literal can only be used by sources that pass method_9259(2). The nether, end and
     * end_gateway literals each take an optional boolean: with it they run the setter, without it
     * the getter. For example, "/v_portals end" only reports, while "/v_portals end false" stores
     * end=true.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Основной литерал /v_portals
        LiteralArgumentBuilder<class_2168> disablePortals =
                class_2170.method_9247("v_portals").requires(source -> source.method_9259(2));

        // Подкоманда для Nether (знак инвертирован)
        LiteralArgumentBuilder<class_2168> allowNether =
                class_2170.method_9247("nether")
                        .then(class_2170.method_9244("enable", BoolArgumentType.bool())
                                .executes(context -> setNetherPortals(
                                        context.getSource(),
                                        BoolArgumentType.getBool(context, "enable")
                                )))
                        .executes(context -> getNetherPortals(context.getSource()));

        // Подкоманда для End (знак инвертирован)
        LiteralArgumentBuilder<class_2168> allowEnd =
                class_2170.method_9247("end")
                        .then(class_2170.method_9244("enable", BoolArgumentType.bool())
                                .executes(context -> setEndPortals(
                                        context.getSource(),
                                        BoolArgumentType.getBool(context, "enable")
                                )))
                        .executes(context -> getEndPortals(context.getSource()));

        // Подкоманда для End Gateways (с поддержкой включения/выключения)
        LiteralArgumentBuilder<class_2168> allowEndGateways =
                class_2170.method_9247("end_gateway")
                        .then(class_2170.method_9244("enable", BoolArgumentType.bool())
                                .executes(context -> setEndGateways(
                                        context.getSource(),
                                        BoolArgumentType.getBool(context, "enable")
                                )))
                        .executes(context -> getEndGateways(context.getSource()));

        // Команда для перезагрузки конфига
        LiteralArgumentBuilder<class_2168> reloadConfig =
                class_2170.method_9247("reload")
                        .executes(context -> reloadConfig(context.getSource()));

        // Команда проверки состояния всех порталов
        LiteralArgumentBuilder<class_2168> status =
                class_2170.method_9247("status")
                        .executes(context -> {
                            // Each getter sends its own feedback line, so status produces three
                            // separate messages in nether, end, gateway order, and their return
                            // values are ignored.
                            getNetherPortals(context.getSource());
                            getEndPortals(context.getSource());
                            getEndGateways(context.getSource());
                            return Command.SINGLE_SUCCESS;
                        });

        // Регистрация всех подкоманд
        dispatcher.register(disablePortals
                .then(allowNether)
                .then(allowEnd)
                .then(allowEndGateways)
                .then(reloadConfig)
                .then(status));
    }

    // === NETHER ===
    public static int setNetherPortals(class_2168 source, boolean enable) {
        // Worked case: "/v_portals nether true" stores nether=false, and the getter then reports
        // "Nether portals are enabled".
        VanillaDisablePortals.CONF.main.nether = !enable; // Инвертируем значение
        // Saving happens before the reply, and a failed save is only logged. The in-memory change
        // stays, so the reply still shows the new value and the command still returns success.
        saveConfig();
        return getNetherPortals(source);
    }

    public static int getNetherPortals(class_2168 source) {
        // ВНИМАНИЕ: сообщение инвертировано относительно значения конфига
        sendStatusFeedback(source, "Nether portals", VanillaDisablePortals.CONF.main.nether);
        return Command.SINGLE_SUCCESS;
    }

    // === END ===
    public static int setEndPortals(class_2168 source, boolean enable) {
        VanillaDisablePortals.CONF.main.end = !enable; // Инвертируем значение
        saveConfig();
        return getEndPortals(source);
    }

    public static int getEndPortals(class_2168 source) {
        // ВНИМАНИЕ: сообщение инвертировано относительно значения конфига
        sendStatusFeedback(source, "End portals", VanillaDisablePortals.CONF.main.end);
        return Command.SINGLE_SUCCESS;
    }

    // === END GATEWAYS ===
    public static int setEndGateways(class_2168 source, boolean enable) {
        // Unlike the other two setters, this reply is built from enable directly rather than by
        // re-reading the stored flag. The colour choice matches sendStatusFeedback: enable=true
        // gives field_1060, the same colour a stored false gives.
        VanillaDisablePortals.CONF.main.end_gateway = !enable; // Инвертируем значение
        saveConfig();
        sendFeedback(source, "End gateways now " + (enable ? "enabled" : "disabled"),
                enable ? class_124.field_1060 : class_124.field_1061);
        return Command.SINGLE_SUCCESS;
    }

    public static int getEndGateways(class_2168 source) {
        // The mixin on class_2037 reads this same end_gateway flag, so a true here also means its
        // trigger is cancelled for the compared block.
        sendStatusFeedback(source, "End gateways", VanillaDisablePortals.CONF.main.end_gateway);
        return Command.SINGLE_SUCCESS;
    }

    // === RELOAD CONFIG ===
    public static int reloadConfig(class_2168 source) {
        VanillaDisablePortals.reloadConfig();
        // The success message is sent unconditionally, because loadConfig catches its own errors
        // and falls back to a fresh Config. A broken file still yields this reply.
        sendFeedback(source, "Configuration reloaded successfully!", class_124.field_1065);
        return Command.SINGLE_SUCCESS;
    }

    // === ОБЩИЕ МЕТОДЫ ===
    private static void saveConfig() {
        File configFile = getConfigFile();

        try {
            // Проверяем, существует ли директория
            if (!configFile.getParentFile().exists()) {
                if (!configFile.getParentFile().mkdirs()) {
                    VanillaDisablePortals.LOGGER.error("Failed to create config directory!");
                    return;
                }
            }

            // Сохраняем конфиг
            VanillaDisablePortals.CONF.saveConfig(configFile);
            VanillaDisablePortals.LOGGER.debug("Config successfully saved to {}", configFile.getAbsolutePath());

        } catch (Exception e) {
            VanillaDisablePortals.LOGGER.error("Failed to save config to {}: {}", configFile.getAbsolutePath(), e.toString());

            // Пытаемся сохранить в резервный файл
            try {
                // The backup goes under a different name in the same relative config directory. A
                // failure here is logged as well, and nothing is rethrown to the command.
                File backupFile = new File("config/VanillaDisablePortals_backup.json");
                VanillaDisablePortals.CONF.saveConfig(backupFile);
                VanillaDisablePortals.LOGGER.warn("Saved backup config to {}", backupFile.getAbsolutePath());
            } catch (Exception backupEx) {
                VanillaDisablePortals.LOGGER.error("Failed to save backup config: {}", backupEx.toString());
            }
        }
    }

    static File getConfigFile() {
        // The path is relative, so it resolves against the process working directory; the backup
        // path in saveConfig follows the same rule.
        return new File("config/VanillaDisablePortals.json");
    }

    /**
     * isDisabled is the raw config flag: true gives "<feature> are disabled" in field_1061, and
     * false gives "<feature> are enabled" in field_1060.
     */
    private static void sendStatusFeedback(class_2168 source, String feature, boolean isDisabled) {
        String status = isDisabled ? "disabled" : "enabled";
        class_124 color = isDisabled ? class_124.field_1061 : class_124.field_1060;
        sendFeedback(source, feature + " are " + status, color);
    }

    private static void sendFeedback(class_2168 source, String message, class_124 color) {
        // The text component is built lazily inside the supplier handed to method_9226, with false
        // as the second argument.
        source.method_9226(() ->
                class_2561.method_43470(message).method_27692(color), false);
    }
}
