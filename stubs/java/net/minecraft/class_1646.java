// Stand-in for the game's VillagerEntity.
package net.minecraft;

public class class_1646 extends class_3988 {
    private final class_4136 field_18534;

    /**
     * Built straight from offers and gossip, unlike the game's villager, which is built from an
     * entity type and world.
     */
    public class_1646(class_1916 offers, class_4136 gossip) {
        super(offers);
        field_18534 = gossip;
    }
}
