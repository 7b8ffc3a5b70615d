// Stand-in for the game's WanderingTraderEntity: a merchant that is not a villager.
package net.minecraft;

public class class_3989 extends class_3988 {
    public class_3989(class_1916 offers) {
        super(offers);
    }
}
