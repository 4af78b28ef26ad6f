package Utiles;

import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * Les particules des effets, chacune avec son Effect de Spigot 1.8.8.
 */
public enum ParticleEffect {
	/**
	 * Several names differ from Effect's (RED_DUST shows COLOURED_DUST), so Effect.valueOf(name())
	 * would fail; use the stored effect.
	 */
	FIREWORKS_SPARK(Effect.FIREWORKS_SPARK),
	DRIP_WATER(Effect.WATERDRIP),
	NOTE(Effect.NOTE),
	RED_DUST(Effect.COLOURED_DUST),
	MOB_SPELL(Effect.POTION_SWIRL),
	SMOKE(Effect.PARTICLE_SMOKE),
	HAPPY_VILLAGER(Effect.HAPPY_VILLAGER),
	FLAME(Effect.FLAME),
	ANGRY_VILLAGER(Effect.VILLAGER_THUNDERCLOUD),
	DRIP_LAVA(Effect.LAVADRIP),
	ENCHANTMENT_TABLE(Effect.FLYING_GLYPH),
	PORTAL(Effect.PORTAL),
	INSTANT_SPELL(Effect.INSTANT_SPELL),
	MAGIC_CRIT(Effect.MAGIC_CRIT),
	CRIT(Effect.CRIT),
	WITCH_MAGIC(Effect.WITCH_MAGIC),
	// 1.8's Effect has no wake particle
	WAKE(Effect.SPLASH),
	HEART(Effect.HEART),
	CLOUD(Effect.CLOUD),
	SNOW_SHOVEL(Effect.SNOW_SHOVEL);

	/**
	 * Les joueurs à moins de 16 blocs voient les particules.
	 */
	private static final int RADIUS = 16;

	private final Effect effect;

	ParticleEffect(Effect effect) {
		this.effect = effect;
	}

	/**
	 * Affiche amount particules en center aux joueurs autour.
	 */
	public void display(Location center, float offsetX, float offsetY, float offsetZ, float speed, int amount) {
		// center needs a world, or this throws a NullPointerException.
		center.getWorld().spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, RADIUS);
	}
}
