// Part of the stand-in Minecraft server (not a real one): a world that records and prints the particles played in it.
package standin;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;

/**
 * Records and prints particle effects played through its Spigot view.
 */
public final class StandInWorld implements World {
    /** One particle effect as the world played it. */
    public static final class Particle {
        public final Effect effect;
        public final int count;
        public final float speed;
        public final double x;
        public final double y;
        public final double z;

        Particle(Effect effect, int count, float speed, Location at) {
            this.effect = effect;
            this.count = count;
            this.speed = speed;
            this.x = at.getX();
            this.y = at.getY();
            this.z = at.getZ();
        }

        @Override
        public String toString() {
            return String.format(Locale.ROOT, "particle %s x%d speed %s at %.2f %.2f %.2f", effect, count, speed, x, y, z);
        }
    }

    public final List<Particle> particles = new ArrayList<>();
    private final PrintStream out;
    private final Spigot spigot = new Spigot() {
        @Override
        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                float offsetZ, float speed, int particleCount, int radius) {
            // Unlike a real server, which sends particles to nearby players, this ignores id,
            // data, offsets and radius.
            Particle particle = new Particle(effect, particleCount, speed, location);
            particles.add(particle);
            out.println(particle);
        }
    };

    StandInWorld(PrintStream out) {
        this.out = out;
    }

    public Spigot spigot() {
        return spigot;
    }
}
