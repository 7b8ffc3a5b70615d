/*
 * Per-player tick counts keyed by UUID, bumped by ServerPlayerEntityMixin while a trade screen is
 * open and removed when it closes or a complaint fires.
 */
package com.obrelia.angryVillager.util;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;

public class TradePatienceTracker {
    private static final Map<UUID, Integer> TIME = new ConcurrentHashMap<>();

    public static int tick(class_1657 player) {
        // merge stores 1 for an absent UUID, otherwise adds 1, and returns the new count.
        return TIME.merge(player.method_5667(), 1, Integer::sum);
    }

    public static void reset(class_1657 player) {
        TIME.remove(player.method_5667());
    }
}
