package Utiles;

import de.slikey.effectlib.util.RandomUtils;
import de.slikey.effectlib.util.VectorUtils;
import fr.Welmetor.Main.FunnyEffect;

import static fr.Welmetor.Main.FunnyEffect.config;
import static fr.Welmetor.Main.FunnyEffect.funnyEffect;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Each player has at most one repeating effect task. Its scheduler id is kept in effectTasks, keyed
 * by player.
 */
public class Maths {
	/**
	 * An entry exists exactly while a task started here is scheduled. StopEffect removes it
	 * together with cancelling the task.
	 */
	public static final HashMap<Player, Integer> effectTasks = new HashMap<>();

	/**
	 * Arrête l'effet du joueur
	 * 
	 * @param p
	 *            Player
	 */
	public static void StopEffect(Player p) {
		// Does nothing when the player has no recorded task, so calling it twice has no effect.
		if (effectTasks.containsKey(p)) {
			Bukkit.getScheduler().cancelTask(effectTasks.get(p));
			effectTasks.remove(p);
		}
	}

	/**
	 * Effet de cercle.
	 * 
	 * @param p
	 *            Le joueur pour lequel l'effet va etre créé.
	 * @param particle
	 *            String regroupant le nom de la particule associée au player.
	 * @param radius
	 *            float correspondant au ray du cercle
	 * @param speed
	 *            la vitesse de la particule.
	 */
	public static void EffetCercle(final Player p, final String particle, final float radius, final float speed) {
		// Acts as a toggle: a second call while any effect is recorded stops it instead of
		// starting a circle.
		if (!effectTasks.containsKey(p)) {
			int taskID = Bukkit.getScheduler().runTaskTimer(FunnyEffect.funnyEffect, new Runnable() {
				float step = 0.0f;
				// Advances by pi/6 each tick, so one revolution takes 12 ticks.
				final double Angle = Math.PI / 6.0d;
				@Override
				public void run() {
					// Reads the position again every tick, so the circle follows the player.
					Location loc = p.getLocation();
					// Sets the circle 2.2 blocks above the player's location.
					loc.add(0.0d, 2.2f, 0.0d);
					loc.add(Math.cos(Angle * step) * radius, 0.0d, Math.sin(Angle * step) * radius);
					// Throws IllegalArgumentException if the particle name is not a ParticleEffect
					// constant.
					ParticleEffect.valueOf(particle).display(loc, 0.0f, 0.0f, 0.0f, speed, config.NumberCircle);
					step++;
				}
			}, 1L, 1L).getTaskId();
			effectTasks.put(p, taskID);
		} else {
			StopEffect(p);
		}
	}

	/**
	 * Effet d'hélice
	 * 
	 * @param p
	 *            Le joueur
	 * @param particle
	 *            le nom de la particule associé au player
	 * @param radius
	 *            non utilisé par cet effet
	 * @param speed
	 *            la vitesse de la particule
	 */
	public static void HelixEffect(final Player p, final String particle, final float radius, final float speed) {
		// Same toggle rule as EffetCercle: an existing entry is stopped, not replaced.
		if (!effectTasks.containsKey(p)) {
			int taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(funnyEffect, new Runnable() {
				float step = 2.0f;

				@Override
				public void run() {
					// About 35 points per run. The height is 3.8 - k, so from 0.3 to about 3.7,
					// and the horizontal distance is k/3, at most about 1.17.
					for (float k = 3.5f; k > 0.0f; k -= 0.1f) {
						Location loc = p.getLocation();
						Vector v = new Vector((k * Math.sin(k * step)) / 3.0d, -k + 3.8d, (k * Math.cos(k * step)) / 3.0d);
						loc.add(v);
						ParticleEffect.valueOf(particle).display(loc, 0.0f, 0.0f, 0.0f, speed, config.NumberHelix);
					}
					// Turns the helix by lowering step 0.1 per run. At -10 it jumps back to 10,
					// keeping the value between -10 and 10.
					step -= 0.1f;
					if (step <= -10.0f) {
						step = 10.0f;
					}
				}
			}, 0L, 0L);
			effectTasks.put(p, taskID);
		} else {
			StopEffect(p);
		}
	}

	/**
	 * Effet d'atome
	 * 
	 * @param p
	 *            Le joueur
	 * @param particle
	 *            le nom de la particule
	 * @param speed
	 *            la vitesse de la particule
	 */
	public static void AtomEffect(final Player p, final String particle, final float speed) {
		// Same toggle rule as the other effects.
		if (!effectTasks.containsKey(p)) {
			int taskID = Bukkit.getServer().getScheduler().runTaskTimer(funnyEffect, new Runnable() {
				public int particlesOrbital = 5;

				public int orbitals = 3;

				public double rotation = 15.0D;

				// This is pi/40, so one orbit takes 80 steps. Since step rises by 5 per run, that
				// is 16 runs.
				public double angularVelocity = Math.PI / 40;

				protected int step = 0;

				public float radiusNucleus = 0.4F;

				public int particlesNucleus = 10;

				@Override
				public void run() {
					// The atom is centred 3 blocks above the player.
					Location loc = new Location(p.getWorld(), p.getLocation().getX(), p.getLocation().getY() + 3.0D,
							p.getLocation().getZ());
					for (int i = 0; i < this.particlesNucleus; i++) {
						// Nucleus points fall within 0.5 * 0.4 = 0.2 of the centre, in a random
						// direction each time.
						Vector v = RandomUtils.getRandomVector().multiply(0.5d * this.radiusNucleus);
						loc.add(v);
						ParticleEffect.valueOf(particle).display(loc, 0.0f, 0.0f, 0.0f, speed,
								config.NumberNuc);
						// Undoes the offset so the next point starts from the centre again.
						loc.subtract(v);
					}
					for (int i = 0; i < this.particlesOrbital; i++) {
						double angle = this.step * this.angularVelocity;
						for (int j = 0; j < this.orbitals; j++) {
							// Tilts orbit j by j*pi/3, which gives 0, 60 and 120 degrees for the 3
							// orbitals.
							double xRotation = Math.PI / this.orbitals * j;
							// The orbit radius is 0.8.
							Vector v = new Vector(Math.sin(angle), Math.cos(angle), 0.0D).multiply(0.8D);
							VectorUtils.rotateAroundAxisX(v, xRotation);
							VectorUtils.rotateAroundAxisY(v, this.rotation);
							loc.add(v);
							ParticleEffect.valueOf(particle).display(loc, 0.0F, 0.0F, 0.0F,
									speed, config.NumberOrb);
							loc.subtract(v);
						}
						// Five orbital positions are drawn per run, so step grows by 5 each run.
						this.step++;
					}
				}
			}, 0L, 0L).getTaskId();
			effectTasks.put(p, taskID);
		} else {
			StopEffect(p);
		}
	}

	/**
	 * Effet en ligne
	 * 
	 * @param p
	 *            le joueur
	 * @param particle
	 *            la particule demandé
	 * @param radius
	 *            non utilisé par cet effet
	 * @param speed
	 *            la vitesse de la particule
	 */
	public static void LineEffect(final Player p, final String particle, final float radius, final float speed) {
		// Same toggle rule as the other effects.
		if (!effectTasks.containsKey(p)) {
			int taskID = Bukkit.getScheduler().runTaskTimer(funnyEffect, new Runnable() {
				@Override
				public void run() {
					Location loc = p.getLocation();
					// Places particles 0.3 blocks above the player's location, refreshed every
					// run.
					loc.add(0.d, 0.3f, 0.d);
					ParticleEffect.valueOf(particle).display(loc, 0.0f, 0.0f, 0.0f, speed,
							config.NumberLine);
				}
			}, 0L, 0L).getTaskId();
			effectTasks.put(p, taskID);
		} else {
			Maths.StopEffect(p);
		}
	}
}
