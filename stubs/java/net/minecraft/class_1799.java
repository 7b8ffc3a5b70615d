// Stand-in for the game's ItemStack, named by its item.
package net.minecraft;

public class class_1799 {
    private final String item;

    public class_1799(String item) {
        this.item = item;
    }

    public boolean method_31573(class_6862 tag) {
        return tag.items().contains(item);
    }
}
