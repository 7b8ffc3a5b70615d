package com.obrelia.angryVillager.mixin;

import net.minecraft.class_1646;
import net.minecraft.class_4136;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Callers cast class_1646 villagers to this, reaching the gossip field.
 */
@Mixin(class_1646.class)
public interface VillagerEntityAccessor {
    // The private gossip field
    @Accessor("field_18534")
    class_4136 newtemplate$getGossips();
}
