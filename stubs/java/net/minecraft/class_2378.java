// Stand-in for the game's Registry: what is registered, by id.
package net.minecraft;

import java.util.Map;

public interface class_2378<T> {
    Map<class_2960, T> entries();

    static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T value) {
        registry.entries().put(id, value);
        return value;
    }
}
