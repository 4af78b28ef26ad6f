// Stand-in for the Spigot 1.8.8 API (not the real one): same package and signatures, written for this project.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** A task that can cancel itself once runTaskTimer has scheduled it. */
public abstract class BukkitRunnable implements Runnable {
    private int taskId = -1;

    public void cancel() {
        // Before scheduling this quietly cancels id -1, where Bukkit throws.
        Bukkit.getScheduler().cancelTask(taskId);
    }

    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        BukkitTask task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
        taskId = task.getTaskId();
        return task;
    }
}
