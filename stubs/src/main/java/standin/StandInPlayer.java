// Part of the stand-in Minecraft server (not a real one): a player who records and prints what reaches them.
package standin;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public final class StandInPlayer implements Player {
    public final String name;
    /** What the player received, in order: "message: <text>" and "sound <SOUND> <volume> <pitch>". */
    public final List<String> received = new ArrayList<>();
    private final Set<String> permissions;
    private final StandInWorld world;
    private final double x;
    private final double y;
    private final double z;
    private final PrintStream out;
    private final StandInInventory inventory = new StandInInventory("Inventory", 36);
    private Inventory open;

    StandInPlayer(String name, StandInWorld world, double x, double y, double z, PrintStream out, String... permissions) {
        this.name = name;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.out = out;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    private void receive(String what) {
        received.add(what);
        out.println("[" + name + "] " + what);
    }

    public void sendMessage(String message) {
        receive("message: " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        receive("sound " + sound + " " + volume + " " + pitch);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public World getWorld() {
        return world;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory inv) {
        // No InventoryCloseEvent or InventoryOpenEvent is called here, unlike Bukkit.
        if (open != null) {
            open.getViewers().remove(this);
        }
        open = inv;
        inv.getViewers().add(this);
        out.println("[" + name + "] opens \"" + inv.getName() + "\"");
        return new InventoryView() {
        };
    }

    public void closeInventory() {
        if (open != null) {
            out.println("[" + name + "] closes \"" + open.getName() + "\"");
            open.getViewers().remove(this);
            open = null;
        }
    }

    /** The inventory the player has open, or null. */
    public Inventory getOpenInventory() {
        return open;
    }

    /** The inventory a click or a look reaches: the open one, else the player's own. */
    public Inventory getTopInventory() {
        // With nothing open, Bukkit's top inventory is the crafting grid, not the player's own.
        return open != null ? open : inventory;
    }
}
