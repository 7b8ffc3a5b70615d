/*
 * Exposes class_1728's field_7863 as a class_1915; ServerPlayerEntityMixin casts the open handler
 * to this to reach it.
 */
package com.obrelia.angryVillager.mixin;

import net.minecraft.class_1728;
import net.minecraft.class_1915;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1728.class)
public interface MerchantScreenHandlerAccessor {
    @Accessor("field_7863")
    class_1915 newtemplate$getMerchant();
}
