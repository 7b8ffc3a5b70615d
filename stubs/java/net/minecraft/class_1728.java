// Stand-in for the game's MerchantScreenHandler: the trade screen.
package net.minecraft;

public class class_1728 extends class_1703 {
    private final class_1915 field_7863;

    public class_1728(class_1915 merchant) {
        field_7863 = merchant;
    }

    // The trade slots changed
    public void method_7609() {
    }

    // The player picked an offer
    public void method_7650(int index) {
    }

    // True while trading
    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    @Override
    public void method_7595(class_1657 player) {
    }
}
