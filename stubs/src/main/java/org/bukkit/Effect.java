// Stand-in for the Spigot 1.8.8 API (not the real one): same package and signatures, written for this project.
package org.bukkit;

/** The particles that the project shows. */
public enum Effect {
    FIREWORKS_SPARK, NOTE, HAPPY_VILLAGER, FLAME, PORTAL, INSTANT_SPELL, MAGIC_CRIT, CRIT, WITCH_MAGIC, HEART, CLOUD,
    SNOW_SHOVEL, WATERDRIP, LAVADRIP, COLOURED_DUST, POTION_SWIRL, PARTICLE_SMOKE, VILLAGER_THUNDERCLOUD,
    FLYING_GLYPH, SPLASH
}
