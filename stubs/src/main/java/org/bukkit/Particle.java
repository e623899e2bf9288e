// Stand-in for the Bukkit API, written for this project (see README.md).
package org.bukkit;

public enum Particle {
    FIREWORKS_SPARK, TOTEM, DRAGON_BREATH, EXPLOSION_HUGE, ENCHANTMENT_TABLE, SMOKE_LARGE, WATER_WAKE
}
