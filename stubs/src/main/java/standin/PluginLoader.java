// Part of the stand-in Minecraft server (not a real one): loads a plugin the way a server does.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The class loader of one plugin, over its jar or a classes folder that holds plugin.yml. The
 * plugin's own classes come from there first, so each load starts them afresh; the API comes
 * from the parent.
 */
public final class PluginLoader extends URLClassLoader {
    private final File dataFolder;
    private final String name;
    /** Each command of plugin.yml, under its name and under each alias. */
    private final Map<String, Command> commands = new HashMap<>();
    private JavaPlugin plugin;

    private PluginLoader(URL url, File pluginsDir, Map<String, Object> description) {
        super(new URL[] {url}, PluginLoader.class.getClassLoader());
        this.name = (String) description.get("name");
        // A plugin.yml without a name fails here with a NullPointerException, where Bukkit rejects
        // it as an invalid description.
        this.dataFolder = new File(pluginsDir, name);
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        if (declared != null) {
            for (Map.Entry<?, ?> entry : declared.entrySet()) {
                String commandName = (String) entry.getKey();
                Command command = new Command(commandName) {
                };
                commands.put(commandName.toLowerCase(), command);
                Map<?, ?> options = entry.getValue() instanceof Map ? (Map<?, ?>) entry.getValue() : Collections.emptyMap();
                Object aliases = options.get("aliases");
                List<?> list = aliases instanceof List ? (List<?>) aliases
                        : aliases == null ? Collections.emptyList() : Collections.singletonList(aliases);
                for (Object alias : list) {
                    commands.put(alias.toString().toLowerCase(), command);
                }
            }
        }
    }

    /** Reads plugin.yml in the jar or folder and makes its main class, with its data folder under pluginsDir. */
    public static PluginLoader load(File jarOrFolder, File pluginsDir) throws IOException, ReflectiveOperationException {
        URL url = jarOrFolder.toURI().toURL();
        Map<String, Object> description;
        try (URLClassLoader reader = new URLClassLoader(new URL[] {url}, null);
                InputStream in = reader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IOException("No plugin.yml in " + jarOrFolder);
            }
            description = new Yaml().load(in);
        }
        PluginLoader loader = new PluginLoader(url, pluginsDir, description);
        loader.plugin = Class.forName((String) description.get("main"), true, loader)
                .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        return loader;
    }

    /**
     * Child-first, unlike Bukkit's plugin class loader, which asks its parent first and then other
     * plugins' loaders.
     */
    @Override
    protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(className)) {
            Class<?> found = findLoadedClass(className);
            if (found == null) {
                try {
                    found = findClass(className);
                } catch (ClassNotFoundException e) {
                    found = getParent().loadClass(className);
                }
            }
            if (resolve) {
                resolveClass(found);
            }
            return found;
        }
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public String getName() {
        return name;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    /** The command declared under this name or alias, or null. */
    public Command getCommand(String label) {
        return commands.get(label.toLowerCase());
    }
}
