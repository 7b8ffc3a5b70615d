package com.obrelia.angryVillager.mixin;

import com.obrelia.angryVillager.config.ModConfig;
import com.obrelia.angryVillager.sound.VillagerSoundEvents;
import com.obrelia.angryVillager.util.TradePatienceTracker;

import net.minecraft.class_1646;
import net.minecraft.class_1728;
import net.minecraft.class_1914;
import net.minecraft.class_1915;
import net.minecraft.class_1916;
import net.minecraft.class_3222;
import net.minecraft.class_3988;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin {

    /**
     * Runs at the end of every tick of each server player, counting separately per player.
     */
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void newtemplate$tickMerchantPatience(CallbackInfo ci) {
        // The player this tick runs for
        class_3222 player = (class_3222)(Object) this;

        // Only an open trade screen counts
        if (!(player.field_7512 instanceof class_1728 handler)) {

            // Not in villager GUI,
            // no point in storing data for non-trading players
            TradePatienceTracker.reset(player);
            // Dropping the entry means reopening a trade screen restarts the count at 1.
            return;
        }

        // Get the Merchant from the handler
        class_1915 merchant = ((MerchantScreenHandlerAccessor) handler).newtemplate$getMerchant();

        // Only merchant entities lose patience here; a class_1646 villager's own screen counts it
        if (!(merchant instanceof class_3988 villager) || merchant instanceof class_1646) {
            // Other merchants leave the count unchanged, neither advancing nor resetting it.
            return;
        }

        // Count this tick
        int ticks = TradePatienceTracker.tick(player);
        // tick returns the count after adding one, so the 100th open tick passes.
        if (ticks < ModConfig.HESITATION_TICKS) return;

        // Reset before edits so a null offer list still starts a new cycle.
        TradePatienceTracker.reset(player);

        // The merchant's offers
        class_1916 offers = merchant.method_8264();
        if (offers == null) return;

        // Raise every demand bonus, clamped to MAX_DEMAND
        for (class_1914 offer : offers) {
            TradeOfferAccessor acc = (TradeOfferAccessor) offer;
            int demand = acc.newtemplate$getDemandBonus();

            // Same clamp as the screen path: 19 becomes 20, above 20 drops to 20.
            acc.newtemplate$setDemandBonus(Math.min(demand + ModConfig.DEMAND_INCREASE, ModConfig.MAX_DEMAND));
        }

        // Only demand and sound change here; gossip and the offer list are not touched.
        villager.method_5783(VillagerSoundEvents.COMPLAINT_SOUND, 1.0F, 1.0F);
    }
}
