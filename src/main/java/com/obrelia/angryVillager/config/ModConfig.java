package com.obrelia.angryVillager.config;

/**
 * Shared limits for both patience timers, the demand bonus and the gossip cap.
 */
public class ModConfig {

    // Inactivity ticks before the complaint triggers or increments
    public static final int HESITATION_TICKS = 5 * 20; // 100 ticks = 5 secs

    // How much to increase the demand bonus each interval
    public static final int DEMAND_INCREASE = 1;

    // Maximum demand bonus
    public static final int MAX_DEMAND = 20;

    // How much gossip to add to the player per event
    public static final int GOSSIP_VALUE = 5;

    // A soft cap for the gossip.
    public static final int MAX_GOSSIP = 50;
}
