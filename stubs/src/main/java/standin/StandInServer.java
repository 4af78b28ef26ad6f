// Part of the stand-in Minecraft server (not a real one): the Server, PluginManager, BukkitScheduler and console
// sender in one, with the player actions that the console and the tests drive.
package standin;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class StandInServer implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {
    private static final class Task implements BukkitTask {
        final int id;
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(int id, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.runnable = runnable;
            this.nextRun = nextRun;
            // A period below 1 repeats every tick; CraftBukkit turns 0 into 1 but runs a negative
            // period only once.
            this.period = Math.max(1, period);
        }

        public int getTaskId() {
            return id;
        }
    }

    private static final class Handler {
        final Listener listener;
        final Method method;

        Handler(Listener listener, Method method) {
            this.listener = listener;
            this.method = method;
        }
    }

    /** What the console sender was sent, in order. */
    public final List<String> consoleMessages = new ArrayList<>();
    public final StandInWorld world;
    private final PrintStream out;
    private final List<PluginLoader> plugins = new ArrayList<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private int nextTaskId = 1;
    private long currentTick;

    /** Becomes the server that Bukkit hands out. */
    public StandInServer(PrintStream out) {
        this.out = out;
        this.world = new StandInWorld(out);
        Bukkit.setServer(this);
    }

    private void log(String what, Throwable error) {
        out.println("[SEVERE] " + what);
        error.printStackTrace(out);
    }

    // Plugins

    /** Loads the plugin in the jar or classes folder, its data folder under pluginsDir, and enables it. */
    public PluginLoader load(File jarOrFolder, File pluginsDir) throws Exception {
        PluginLoader loader = PluginLoader.load(jarOrFolder, pluginsDir);
        plugins.add(loader);
        try {
            loader.getPlugin().onEnable();
        } catch (Throwable e) {
            log("Error occurred while enabling " + loader.getName(), e);
        }
        return loader;
    }

    /** Disables every plugin, as a server does when it stops. */
    public void disable() {
        for (PluginLoader loader : plugins) {
            try {
                loader.getPlugin().onDisable();
            } catch (Throwable e) {
                log("Error occurred while disabling " + loader.getName(), e);
            }
        }
    }

    // Players

    /** A player joins, in world "world" at 0.5 64 0.5, holding these permissions. */
    public StandInPlayer join(String name, String... permissions) {
        StandInPlayer player = new StandInPlayer(name, world, 0.5, 64, 0.5, out, permissions);
        players.put(name, player);
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public StandInPlayer getPlayer(String name) {
        return players.get(name);
    }

    public void quit(StandInPlayer player) {
        callEvent(new PlayerQuitEvent(player));
        players.remove(player.name);
    }

    /** Right-clicks the air, holding the item in hotbar slot 0. */
    public PlayerInteractEvent use(StandInPlayer player) {
        return interact(player, Action.RIGHT_CLICK_AIR);
    }

    public PlayerInteractEvent interact(StandInPlayer player, Action action) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, player.getInventory().getItem(0));
        callEvent(event);
        return event;
    }

    /** Clicks that slot of the inventory the player has open, else of the player's own. */
    public InventoryClickEvent click(StandInPlayer player, int slot) {
        Inventory top = player.getTopInventory();
        InventoryClickEvent event = new InventoryClickEvent(player, top, top.getItem(slot));
        callEvent(event);
        return event;
    }

    /** A player or the console types a command line, without its '/'; false where no plugin declares it. */
    public boolean command(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        for (PluginLoader loader : plugins) {
            Command command = loader.getCommand(words[0]);
            if (command != null) {
                try {
                    // The boolean onCommand returns is ignored; on a real server a false sends the
                    // command's usage message from plugin.yml.
                    loader.getPlugin().onCommand(sender, command, words[0], args);
                } catch (Throwable e) {
                    log("Unhandled exception executing command '" + line + "' in plugin " + loader.getName(), e);
                }
                return true;
            }
        }
        out.println("Unknown command. Type \"/help\" for help.");
        return false;
    }

    // Server

    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    public BukkitScheduler getScheduler() {
        return this;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Owner is ignored and any size is taken; Bukkit's server refuses a chest size that is not
        // a multiple of 9.
        return new StandInInventory(title, size);
    }

    public void sendMessage(String message) {
        consoleMessages.add(message);
        out.println(message);
    }

    /** The console holds every permission. */
    public boolean hasPermission(String name) {
        return true;
    }

    // Events

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found, and a wrongly shaped handler is skipped silently; Bukkit
        // also registers the listener's non-public handler methods and logs bad signatures.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Handler(listener, method));
            }
        }
    }

    /** Hands the event to each handler whose parameter type it matches. */
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException e) {
                    log("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.listener.getClass().getName(), e.getCause());
                } catch (IllegalAccessException e) {
                    log("Could not pass event " + event.getClass().getSimpleName(), e);
                }
            }
        }
    }

    // Scheduler

    private Task schedule(Runnable runnable, long delay, long period) {
        Task task = new Task(nextTaskId++, runnable, currentTick + Math.max(0, delay), period);
        tasks.put(task.id, task);
        return task;
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, period);
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, period).id;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /** Runs n ticks; each runs every due task once, and a task cancelled during it is not run. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks.values())) {
                if (task.nextRun > currentTick || !tasks.containsKey(task.id)) {
                    continue;
                }
                task.nextRun = currentTick + task.period;
                try {
                    task.runnable.run();
                } catch (Throwable e) {
                    log("Task #" + task.id + " generated an exception", e);
                }
            }
        }
    }
}
