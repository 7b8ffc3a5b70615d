package com.obrelia.angryVillager.mixin;

import com.obrelia.angryVillager.config.ModConfig;
import com.obrelia.angryVillager.sound.VillagerSoundEvents;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1728;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_1915;
import net.minecraft.class_1916;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_4136;
import net.minecraft.class_4139;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * State lives per handler, so each open trade screen keeps its own counter and axe flag.
 */
@Mixin(class_1728.class)
public abstract class MerchantScreenHandlerMixin {

    /** The merchant being traded with */
    @Final
    @Shadow private class_1915 field_7863;

    /** The simulated time (in ticks) */
    @Unique private int newtemplate$patienceTicks = 0;

    /** The boolean flag to ensure axe logic only runs once */
    @Unique private boolean newtemplate$axeLogicProcessed = false;

    /** Reset timer on trade interaction */
    @Inject(method = "method_7609", at = @At("TAIL"))
    private void newtemplate$onContentChanged(CallbackInfo ci) {
        // Reset timer on any trade update
        newtemplate$patienceTicks = 0;
    }

    /** Reset timer on recipe selection */
    @Inject(method = "method_7650", at = @At("HEAD"))
    private void newtemplate$onRecipeSwitch(int recipeIndex, CallbackInfo ci) {
        // Switching offers counts as activity, so the countdown restarts from zero.
        newtemplate$patienceTicks = 0;
    }

    /** Reset timer when screen closes and reset axe logic flag */
    @Inject(method = "method_7595", at = @At("HEAD"))
    private void newtemplate$onClose(CallbackInfo ci) {
        // The flags are cleared on close so the next screen on this handler starts fresh.
        newtemplate$patienceTicks = 0;
        newtemplate$axeLogicProcessed = false;
    }

    /** Runs on each method_7597 check, once a tick while the screen is open */
    @Inject(method = "method_7597", at = @At("HEAD"))
    private void newtemplate$tick(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
        // Only run for server-side players
        if (!(player instanceof class_3222 serverPlayer)) {
            // Only server players are counted; other callers leave the counter untouched.
            return;
        }

        // Check if merchant is a villager, the only merchant with gossip
        if (!(this.field_7863 instanceof class_1646 villager)) {
            // Other merchants get neither axe handling nor complaints here.
            return;
        }

        // The villager's gossip, through its accessor.
        class_4136 gossips = ((VillagerEntityAccessor) villager).newtemplate$getGossips();

        UUID playerUuid = serverPlayer.method_5667();
        class_1916 offers = villager.method_8264();
        Predicate<class_4139> gossipFilter = (target) -> (target == class_4139.field_18424);
        // Sums only this player's field_18424 gossip; other types do not count toward the cap.
        int currentReputation = gossips.method_19073(playerUuid, gossipFilter);

        // Axe logic
        if (!newtemplate$axeLogicProcessed) {
            class_1799 mainHandStack = serverPlayer.method_6047();
            if (mainHandStack.method_31573(class_3489.field_42612)) {

                // Capped by the field_18427 total, e.g. at 48 it adds 2 and at 50 or more it adds
                // nothing.
                int gossipToAdd = Math.min(ModConfig.GOSSIP_VALUE,
                        ModConfig.MAX_GOSSIP - gossips.method_19073(playerUuid, (target) -> (target == class_4139.field_18427)));
                if (gossipToAdd > 0) {
                    gossips.method_19072(playerUuid, class_4139.field_18427, gossipToAdd);
                }
                if (offers != null) {
                    for (class_1914 offer : offers) {
                        TradeOfferAccessor acc = (TradeOfferAccessor) offer;
                        int demand = acc.newtemplate$getDemandBonus();
                        // Lowers every offer's demand bonus by one.
                        acc.newtemplate$setDemandBonus(demand - 1);
                    }
                }

                // Play sound and update UI
                villager.method_5783(VillagerSoundEvents.PANIC_SOUND, 1.0F, 1.0F);
                // Hands the edited offers back to the villager after the demand changes.
                villager.method_8261(offers);

                // Set flag so this block only runs once
                newtemplate$axeLogicProcessed = true;
                // Returning here keeps the complaint counter from advancing on the same call.
                return;
            }
        }

        // The flag stays set until close, so complaints stop for the rest of the session.
        if (newtemplate$axeLogicProcessed) {
            return; // No complaints once the axe logic has run
        }

        // Buying logic
        newtemplate$patienceTicks++;
        // With 100 hesitation ticks, the 100th call without a reset fires the complaint.
        if (newtemplate$patienceTicks < ModConfig.HESITATION_TICKS) {
            return; // Stop here and fall through to original logic
        }
        // Resetting first means the next complaint needs another full 100 calls.
        newtemplate$patienceTicks = 0; // Reset timer for next cycle

        // The timer is at HESITATION_TICKS. Time to make them angry.

        // Reduce reputation by adding negative gossip, up to the soft cap
        int gossipToAdd = Math.min(ModConfig.GOSSIP_VALUE, ModConfig.MAX_GOSSIP - currentReputation);
        // Skipped once the field_18424 total reaches 50, so the cap is never passed by this path.
        if (gossipToAdd > 0) {
            gossips.method_19072(playerUuid, class_4139.field_18424, gossipToAdd);
        }

        // Increase price on ALL trades
        if (offers != null) {
            // Every offer rises, not only the one selected.
            for (class_1914 offer : offers) {
                TradeOfferAccessor acc = (TradeOfferAccessor) offer;
                int currentDemand = acc.newtemplate$getDemandBonus();
                // Increase price and CLAMP it to MAX_DEMAND
                acc.newtemplate$setDemandBonus(Math.min(currentDemand + ModConfig.DEMAND_INCREASE, ModConfig.MAX_DEMAND));
            }
        }

        // Play sound and update UI
        villager.method_5783(VillagerSoundEvents.COMPLAINT_SOUND, 1.0F, 1.0F);
        // Offers are pushed back before the player call below.
        villager.method_8261(offers);
        serverPlayer.method_7346();
    }
}
