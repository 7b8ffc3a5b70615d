// Stand-in for the game's Registries: the sound event registry alone.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_7923 {
    private static final Map<class_2960, class_3414> SOUNDS = new LinkedHashMap<>();
    public static final class_2378<class_3414> field_41172 = () -> SOUNDS;
}
