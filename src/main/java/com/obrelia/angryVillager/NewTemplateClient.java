/*
 * Client entry point whose initializer is empty, so nothing client-only runs.
 */
package com.obrelia.angryVillager;

import net.fabricmc.api.ClientModInitializer;

public class NewTemplateClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
