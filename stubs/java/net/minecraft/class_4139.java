// Stand-in for the game's gossip types: field_18424 is major_negative, field_18427 major_positive.
package net.minecraft;

public enum class_4139 {
    field_18424, field_18427
}
