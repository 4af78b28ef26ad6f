// Stand-in for the Spigot 1.8.8 API (not the real one): same package and signatures, written for this project.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

import standin.PluginLoader;

public abstract class JavaPlugin implements Plugin {
    private final File dataFolder;

    /** As on a server, the plugin's own class loader knows its data folder. */
    public JavaPlugin() {
        ClassLoader loader = getClass().getClassLoader();
        // Null when not loaded by a PluginLoader, where Bukkit's constructor throws instead.
        dataFolder = loader instanceof PluginLoader ? ((PluginLoader) loader).getDataFolder() : null;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
