// Stand-in for the Spigot 1.8.8 API (not the real one): same package and signatures, written for this project.
package org.bukkit;

/** The materials that the project names, under their 1.8 names. */
public enum Material {
    AIR, BED, BLAZE_POWDER, BOOK, DIAMOND_SWORD, DOUBLE_PLANT, ENCHANTMENT_TABLE, ENDER_CHEST, EYE_OF_ENDER, FIRE,
    INK_SACK, IRON_SWORD, LAVA_BUCKET, NETHER_STAR, POTION, RECORD_10, REDSTONE, SEEDS, SLIME_BALL, SNOW_BALL,
    STAINED_GLASS_PANE, SUGAR, SULPHUR, THIN_GLASS, WATER_BUCKET, WEB
}
