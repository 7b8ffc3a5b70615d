/*
 * Mod entry point; its initializer calls VillagerSoundEvents.registerSound(), which loads that
 * class so its static sound registrations run.
 */
package com.obrelia.angryVillager;

import com.obrelia.angryVillager.sound.VillagerSoundEvents;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewTemplate implements ModInitializer {
	/**
	 * Used as both the logger name and the sound-id namespace.
	 */
	public static final String MOD_ID = "epitex";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		VillagerSoundEvents.registerSound();
	}
}
