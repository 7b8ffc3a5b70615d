// Stand-in for the game's ItemTags.
package net.minecraft;

import java.util.Set;

public class class_3489 {
    // The "axes" tag
    public static final class_6862 field_42612 = new class_6862(Set.of("wooden_axe", "stone_axe", "iron_axe",
            "golden_axe", "diamond_axe", "netherite_axe"));
}
