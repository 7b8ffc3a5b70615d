package com.obrelia.angryVillager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Plays as a user does: the loader started in a child JVM, actions on standard input.
 */
class AngryVillagerTest {
    private static final String START = "sounds [epitex:complaint, epitex:panic]\n";

    // All that the program printed
    private static String play(String actions, String... options) throws Exception {
        // The child runs on the same java and the Surefire test class path, so it sees the mod,
        // the stubs and their libraries. Outside Surefire that property is null, and List.of
        // throws on it.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("surefire.test.class.path")));
        // Options come before the main class, so the child JVM takes them as its own options, for
        // example -Dfabric-api.datagen as a system property.
        command.addAll(List.of(options));
        command.add("net.fabricmc.loader.Launch");
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Closing standard input makes the game's readLine return null. Without that the child
        // never exits and waitFor blocks.
        try (OutputStream in = process.getOutputStream()) {
            in.write(actions.getBytes());
        }
        // All output is read before waitFor, so a full pipe cannot stall the child.
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), out);
        return out;
    }

    // What the game printed after its start
    private static String game(String actions) throws Exception {
        String out = play(actions);
        return out.substring(out.indexOf(START) + START.length());
    }

    @Test
    void modStartsAndRegistersItsSounds() throws Exception {
        String out = play("");
        assertTrue(out.contains("INFO epitex - Complaint sound registered\n" + START), out);
    }

    @Test
    void idleComplaintComesAtTick100() throws Exception {
        // After 99 ticks nothing has happened. The 100th tick plays the complaint, closes the
        // screen, raises each offer's demand by 1 and adds 5 major_negative.
        assertEquals("""
                demand [0, 0, 0] major_negative 0 major_positive 0
                sound epitex:complaint
                screen closed
                demand [1, 1, 1] major_negative 5 major_positive 0
                """, game("villager 3\ntrade\nwait 99\nshow\nwait 1\nshow\n"));
    }

    @Test
    void pickingAnOfferAndChangingSlotsRestartTheIdleCount() throws Exception {
        // select at tick 60 and put at 99 each restart the count, so the complaint only comes 100
        // ticks after the put.
        assertEquals("""
                demand [0] major_negative 0 major_positive 0
                sound epitex:complaint
                screen closed
                """, game("villager 1\ntrade\nwait 60\nselect 0\nwait 99\nput\nwait 99\nshow\nwait 1\n"));
    }

    @Test
    void playerTimerComplainsWithTheScreenOpenAndRestartsOnLeaving() throws Exception {
        // For a trader, 50 + 49 + 1 ticks after reopening bring the complaint even though put came
        // in between. The screen stays open, demand rises and no gossip is added.
        assertEquals("""
                screen closed
                demand [0] major_negative 0 major_positive 0
                sound epitex:complaint
                demand [1] major_negative 0 major_positive 0
                """, game("trader 1\ntrade\nwait 50\nclose\nwait 1\ntrade\nwait 50\nput\nwait 49\nshow\nwait 1\nshow\n"));
    }

    @Test
    void axePanicsOncePerScreenAndStopsIdleComplaints() throws Exception {
        assertEquals("""
                sound epitex:panic
                demand [-1, -1] major_negative 0 major_positive 5
                screen closed
                demand [-1, -1] major_negative 0 major_positive 5
                """, game("hold iron_axe\nvillager 2\ntrade\nwait 200\nshow\nhold bread\nclose\ntrade\nwait 1\nshow\n"));
    }

    @Test
    void datagenRunsItsEntrypointWithoutTheGame() throws Exception {
        // The child ends right after the datagen line, so the actions are never read.
        String out = play("villager 1\ntrade\nwait 100\n", "-Dfabric-api.datagen");
        assertTrue(out.endsWith("\ndatagen com.obrelia.angryVillager.NewTemplateDataGenerator\n"), out);
    }

    @Test
    void demandAndNegativeGossipStopAtTheirCaps() throws Exception {
        // 25 complaints would give demand 25 and 125 major_negative. These stop at 20 and 50.
        assertTrue(game("villager 1\n" + "trade\nwait 100\n".repeat(25) + "show\n")
                .endsWith("demand [20] major_negative 50 major_positive 0\n"));
    }

    @Test
    void axeGossipIsCappedByItsOwnTotal() throws Exception {
        // 11 panics at 5 each would give 55 major_positive, but it stops at 50.
        assertTrue(game("villager 1\n" + "trade\nwait 100\n".repeat(10) + "hold iron_axe\n" + "trade\nwait 1\n".repeat(11) + "show\n")
                .endsWith("sound epitex:panic\ndemand [-1] major_negative 50 major_positive 50\n"));
    }
}
