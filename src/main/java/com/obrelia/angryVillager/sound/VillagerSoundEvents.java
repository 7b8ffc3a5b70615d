/*
 * Builds and registers the two sound events when the class loads; registerSound() itself only
 * logs, but calling it is what forces that loading.
 */
package com.obrelia.angryVillager.sound;

import com.obrelia.angryVillager.NewTemplate;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class VillagerSoundEvents {
    public static final class_3414 COMPLAINT_SOUND = registerSound("complaint");
    public static final class_3414 PANIC_SOUND = registerSound("panic");

    private static class_3414 registerSound(String id) {
        // Ids sit under MOD_ID, e.g. "epitex:complaint".
        class_2960 soundId = class_2960.method_60655(NewTemplate.MOD_ID, id);
        // The event is built from the same id it is registered under, so the registry key and the
        // event's own id always match.
        return class_2378.method_10230(class_7923.field_41172, soundId, class_3414.method_47908(soundId));
    }

    public static void registerSound() {
        NewTemplate.LOGGER.info("Complaint sound registered");
    }
}
