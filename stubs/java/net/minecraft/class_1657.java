// Stand-in for the game's PlayerEntity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 {
    // The player's own screen, open when no other is
    private final class_1703 inventory = new class_1703() {
        public boolean method_7597(class_1657 player) {
            return true;
        }
    };
    private final UUID uuid = UUID.randomUUID();

    public class_1703 field_7512 = inventory;
    // What the player holds, set by the stand-in game
    public class_1799 mainHand = new class_1799("air");

    public UUID method_5667() {
        return uuid;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public void method_7346() {
        field_7512.method_7595(this);
        field_7512 = inventory;
        System.out.println("screen closed");
    }
}
