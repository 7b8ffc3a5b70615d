// Stand-in for the game's Merchant.
package net.minecraft;

public interface class_1915 {
    class_1916 method_8264();

    void method_8261(class_1916 offers);
}
