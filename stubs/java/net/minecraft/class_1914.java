// Stand-in for the game's TradeOffer.
package net.minecraft;

public class class_1914 {
    private int field_18677;

    // Shown as its demand bonus
    @Override
    public String toString() {
        return String.valueOf(field_18677);
    }
}
