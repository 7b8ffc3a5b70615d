// Stand-in for the game's MerchantEntity.
package net.minecraft;

public abstract class class_3988 implements class_1915 {
    private class_1916 offers;

    protected class_3988(class_1916 offers) {
        this.offers = offers;
    }

    public class_1916 method_8264() {
        return offers;
    }

    public void method_8261(class_1916 offers) {
        this.offers = offers;
    }

    /**
     * Prints instead of playing; volume and pitch ignored.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        System.out.println("sound " + sound);
    }
}
