// Stand-in for the game's VillagerGossips: gossip values per player and type.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class class_4136 {
    private final Map<UUID, Map<class_4139, Integer>> gossip = new HashMap<>();

    // The total of this target's gossip of the matching types
    public int method_19073(UUID target, Predicate<class_4139> filter) {
        return gossip.getOrDefault(target, Map.of()).entrySet().stream()
                .filter(entry -> filter.test(entry.getKey())).mapToInt(Map.Entry::getValue).sum();
    }

    public void method_19072(UUID target, class_4139 type, int value) {
        gossip.computeIfAbsent(target, key -> new EnumMap<>(class_4139.class)).merge(type, value, Integer::sum);
    }
}
