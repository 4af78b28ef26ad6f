// Stand-in for the Spigot 1.8.8 API (not the real one): same package and signatures, written for this project.
package org.bukkit;

/** The sounds that the project plays, under their 1.8 names. */
public enum Sound {
    CAT_MEOW, CHEST_CLOSE, CHEST_OPEN, CLICK, DIG_SNOW, DRINK, ENDERMAN_TELEPORT, FIREWORK_LAUNCH, FIREWORK_TWINKLE,
    FIRE_IGNITE, GHAST_FIREBALL, GLASS, HORSE_DEATH, HURT_FLESH, LAVA_POP, NOTE_PLING, PORTAL_TRAVEL, PORTAL_TRIGGER,
    SPLASH2, VILLAGER_NO, VILLAGER_YES, WATER, ZOMBIE_HURT
}
