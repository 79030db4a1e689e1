/*
 * Cancels the criterion's trigger method at its start when the entered block state's block equals
 * class_2246.field_10613 and the end_gateway flag in CONF is true, which the command reports as
 * disabled. Every other block, or a false flag, lets trigger run normally.
 */
package com.zenvatec.mixin;

import com.zenvatec.VanillaDisablePortals;

import net.minecraft.class_2037;
import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2037.class)
public abstract class EnterBlockCriterionMixin {
    @Inject(method = "trigger", at = @At("HEAD"), cancellable = true)
    private void preventGatewayAdvancement(class_3222 player, class_2680 state, CallbackInfo ci) {
        // Проверяем, является ли блок End Gateway и включена ли настройка блокировки
        if (state.method_26204() == class_2246.field_10613 &&
                VanillaDisablePortals.CONF.main.end_gateway) { // инвертировано
            ci.cancel();
        }
    }
}
