// Stand-in for the game's ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
    // One server tick: a screen the player may no longer use is closed
    public void method_5773() {
        if (!field_7512.method_7597(this)) {
            method_7346();
        }
    }
}
