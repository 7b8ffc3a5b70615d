/*
 * Gets and sets class_1914's field_18677 demand bonus; both trade mixins cast each offer to this
 * to raise the value toward MAX_DEMAND or lower it.
 */
package com.obrelia.angryVillager.mixin;

import net.minecraft.class_1914;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1914.class)
public interface TradeOfferAccessor {

    @Accessor("field_18677")
    int newtemplate$getDemandBonus();

    @Accessor("field_18677")
    void newtemplate$setDemandBonus(int demandBonus);

}
