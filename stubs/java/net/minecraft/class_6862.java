// Stand-in for the game's TagKey: the items in the tag.
package net.minecraft;

import java.util.Set;

public record class_6862(Set<String> items) {
}
