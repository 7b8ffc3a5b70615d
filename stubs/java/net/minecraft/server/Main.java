// Stand-in for the game: one server player, whose actions are read from standard input, one a line.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.class_1646;
import net.minecraft.class_1728;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_3222;
import net.minecraft.class_3988;
import net.minecraft.class_3989;
import net.minecraft.class_4136;
import net.minecraft.class_4139;
import net.minecraft.class_7923;

public class Main {
    public static void main(String[] args) throws IOException {
        System.out.println("sounds " + class_7923.field_41172.entries().keySet());
        class_3222 player = new class_3222();
        class_3988 villager = null;
        class_4136 gossip = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "villager", "trader" -> {
                    // A villager, or a trader that has no gossip, with N offers, demand 0
                    class_1916 offers = new class_1916();
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        offers.add(new class_1914());
                    }
                    gossip = new class_4136();
                    villager = words[0].equals("trader") ? new class_3989(offers) : new class_1646(offers, gossip);
                }
                case "trade" -> player.field_7512 = new class_1728(villager);
                case "hold" -> player.mainHand = new class_1799(words[1]);
                case "select" -> {
                    if (player.field_7512 instanceof class_1728 screen) screen.method_7650(Integer.parseInt(words[1]));
                }
                case "put" -> {
                    if (player.field_7512 instanceof class_1728 screen) screen.method_7609();
                }
                case "close" -> player.method_7346();
                // A tick here runs only the player's tick, which closes a screen its handler
                // rejects. The game's server also ticks worlds and their entities.
                case "wait" -> {
                    for (int t = Integer.parseInt(words[1]); t > 0; t--) {
                        player.method_5773();
                    }
                }
                case "show" -> System.out.println("demand " + villager.method_8264()
                        + " major_negative " + gossip.method_19073(player.method_5667(), type -> type == class_4139.field_18424)
                        + " major_positive " + gossip.method_19073(player.method_5667(), type -> type == class_4139.field_18427));
                default -> System.out.println("unknown action: " + line);
            }
        }
    }
}
