// Part of the stand-in Minecraft server (not a real one): its console. It loads each plugin jar named on the command
// line, then plays the lines read from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public final class Console {
    private static final String USAGE = String.join("\n",
            "join <player> [permission ...]",
            "<player> use | <player> click <slot> | <player> look | <player> /<command> [args ...]",
            "/<command> [args ...] (from the console)",
            "tick [n] | quit <player> | stop");

    private Console() {
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        StandInServer server = new StandInServer(out);
        for (String jar : args) {
            server.load(new File(jar), new File("plugins"));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // Reading stops at end of input or a stop line, and then every plugin is disabled.
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            if (!line.trim().isEmpty()) {
                try {
                    play(server, line.trim().split("\\s+"), line.trim(), out);
                } catch (RuntimeException e) {
                    out.println(e);
                    out.println(USAGE);
                }
            }
        }
        server.disable();
    }

    private static void play(StandInServer server, String[] words, String line, PrintStream out) {
        if (words[0].equals("join")) {
            server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
        } else if (words[0].startsWith("/")) {
            server.command(server, line.substring(1));
        } else if (words[0].equals("tick")) {
            // Time passes only when tick is typed; a real server ticks on its own, about 20 times
            // a second.
            server.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
        } else if (words[0].equals("quit")) {
            server.quit(player(server, words[1]));
        } else if (words.length > 1 && words[1].startsWith("/")) {
            // Everything after the first '/' is the command line, so "alice /shop buy 2" runs
            // "shop buy 2" as alice.
            server.command(player(server, words[0]), line.substring(line.indexOf('/') + 1));
        } else if (words.length > 1 && words[1].equals("use")) {
            server.use(player(server, words[0]));
        } else if (words.length > 2 && words[1].equals("click")) {
            server.click(player(server, words[0]), Integer.parseInt(words[2]));
        } else if (words.length > 1 && words[1].equals("look")) {
            StandInPlayer player = player(server, words[0]);
            Inventory inv = player.getTopInventory();
            out.println(inv.getName());
            for (int slot = 0; slot < inv.getSize(); slot++) {
                ItemStack item = inv.getItem(slot);
                if (item != null) {
                    String name = item.hasItemMeta() ? " " + item.getItemMeta().getDisplayName() : "";
                    out.println(slot + " " + item.getType() + ":" + item.getDurability() + " x" + item.getAmount() + name);
                }
            }
        } else {
            out.println(USAGE);
        }
    }

    private static StandInPlayer player(StandInServer server, String name) {
        StandInPlayer player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("No player named " + name);
        }
        return player;
    }
}
