/*
 * On each client tick, tests whether either of two item stacks read from the player holds
 * class_1802.field_8251, sets two option values from that result, calls method_1643 on the
 * options, and on a match sends the player's integer coordinates as text to field_1705.
 */
package com.zenvatec;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_6597;

@Environment(EnvType.CLIENT)
public class CompassRender implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(CompassRender::onEndClientTick);
    }

    public static void onEndClientTick(class_310 client) {
        // Skips the tick while field_1724 is null, since every later step reads from it.
        if (client.field_1724 == null) return;

        boolean holdingCompass =
                client.field_1724.method_6047().method_7909() == class_1802.field_8251 ||
                        client.field_1724.method_6079().method_7909()  == class_1802.field_8251;


        class_315 opts = client.field_1690;

        // The two options are set from the same test: a match sets the first false and the second
        // to field_34790.
        opts.method_42442().method_41748(!holdingCompass);
        opts.method_41798().method_41748(
                holdingCompass ? class_6597.field_34790 : class_6597.field_34788);

        // Runs on every tick once field_1724 is set, even when neither value changed.
        opts.method_1643();

        if (holdingCompass) {
            int x = client.field_1724.method_24515().method_10263();
            int y = client.field_1724.method_24515().method_10264();
            int z = client.field_1724.method_24515().method_10260();

            // For x=10, y=64, z=-3 this gives "10 | 64 | -3".
            class_2561 coordText = class_2561.method_43470(x + " | " + y + " | " + z);


            // Sent again each tick, so the text follows the player while the match holds.
            client.field_1705.method_1758(coordText, false);
        }
    }
}
