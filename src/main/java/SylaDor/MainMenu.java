/*
 * Builds a 45-slot chest menu for a player, opens it, and keeps it animated with one repeating
 * scheduler task per slot. MainMenu records the player in the shared map, opens the new inventory,
 * then hands 45 runnables to MenuTimer. Each runnable rewrites a single slot. Most slots get a
 * stained glass pane in a random colour with a blank name; slots 13, 20, 24 and 31 get a slime
 * ball named from the plugin config. MenuTimer wraps each runnable in a BukkitRunnable on the
 * server thread that cancels itself once the inventory has no viewers, so closing the menu stops
 * its tasks. Slots stay empty until the tasks first run.
 */
package SylaDor;

import fr.Welmetor.Main.FunnyEffect;

import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * All members are static, so no instance is needed; the menu's state is the shared map plus the
 * inventory that each scheduled task holds.
 */
public class MainMenu {
	/**
	 * Shared by every caller and keyed by Player. Within one call, an entry for p exists from the
	 * put below until its removal inside the opening loop of that same call.
	 */
	public static final HashMap<Player, Inventory> MainMenu = new HashMap<Player, Inventory>();
	
	/**
	 * Builds and opens the menu for p. All slot contents come later from the scheduled tasks, so
	 * the call returns with an empty inventory already shown.
	 */
	public static void MainMenu(Player p) {
		// Returns without building anything when p already has an entry in the shared map.
		if (MainMenu.containsKey(p)) {
			return;
		}
		// Size 45 is five rows of nine, which is the slot range 0 to 44 that the tasks below fill.
		// The holder is null. Each ampersand in the config title becomes the section sign that
		// Minecraft uses for colour and format codes.
		Inventory inv = Bukkit.createInventory(null, 45, FunnyEffect.config.MainTitle.replace("&", "§"));
		// The entry is added before the loop so that the key set walked below contains p and p
		// gets inv opened.
		MainMenu.put(p, inv);
		// Opens inv for each player key in the map and removes p's entry during that pass, so p is
		// out of the map again once the loop ends.
		for(final Player pInventory : MainMenu.keySet()) {
			pInventory.openInventory(inv);
			MainMenu.remove(p);
		}
		// One repeating task per slot: panes get a random colour every 5 ticks, slime balls are the effect buttons
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				// min 0 and max 15 give nextInt(15 - 0 + 1) = nextInt(16), which returns 0 to 15
				// with the bound excluded; adding min 0 leaves it there. For example, a draw of 7
				// yields data value 7.
				int min = 0;
		        int max = 15;
		        // A new Random is created on every run of every task, so each open menu makes 45
		        // of them every 5 ticks.
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        // For a stained glass pane the short data value selects one of its 16 colours, so
		        // the range 0 to 15 covers them all. A new stack is built on each run rather than
		        // an existing one being edited.
		        ItemStack glass1 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass1Meta = glass1.getItemMeta();
				// A single-space name makes hovering the pane show an empty label instead of the
				// item's default name.
				glass1Meta.setDisplayName(" ");
				glass1.setItemMeta(glass1Meta);
				// setItem replaces whatever the slot held, so each run swaps in the freshly
				// coloured pane. The setItem index decides placement, not the number in the local
				// variable name.
				inv.setItem(0, glass1);
			}
		}, 5, 5);
		// Each task first runs 5 ticks after it is scheduled and then repeats every 5 ticks. At
		// the nominal 20 ticks per second, every slot is rewritten four times a second. The task
		// handles returned here are not kept. Each call that gets past the guard schedules its own
		// 45 tasks, and those tasks write into the inventory made in that call until it is closed.
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass2 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass2Meta = glass2.getItemMeta();
				glass2Meta.setDisplayName(" ");
				glass2.setItemMeta(glass2Meta);
				inv.setItem(1, glass2);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass3 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass3Meta = glass3.getItemMeta();
				glass3Meta.setDisplayName(" ");
				glass3.setItemMeta(glass3Meta);
				inv.setItem(2, glass3);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass4 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass4Meta = glass4.getItemMeta();
				glass4Meta.setDisplayName(" ");
				glass4.setItemMeta(glass4Meta);
				inv.setItem(3, glass4);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass43 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass43Meta = glass43.getItemMeta();
				glass43Meta.setDisplayName(" ");
				glass43.setItemMeta(glass43Meta);
				inv.setItem(4, glass43);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass5 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass5Meta = glass5.getItemMeta();
				glass5Meta.setDisplayName(" ");
				glass5.setItemMeta(glass5Meta);
				inv.setItem(5, glass5);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass6 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass6Meta = glass6.getItemMeta();
				glass6Meta.setDisplayName(" ");
				glass6.setItemMeta(glass6Meta);
				inv.setItem(6, glass6);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass7 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass7Meta = glass7.getItemMeta();
				glass7Meta.setDisplayName(" ");
				glass7.setItemMeta(glass7Meta);
				inv.setItem(7, glass7);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass8 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass8Meta = glass8.getItemMeta();
				glass8Meta.setDisplayName(" ");
				glass8.setItemMeta(glass8Meta);
				inv.setItem(8, glass8);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass9 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass9Meta = glass9.getItemMeta();
				glass9Meta.setDisplayName(" ");
				glass9.setItemMeta(glass9Meta);
				inv.setItem(9, glass9);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass10 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass10Meta = glass10.getItemMeta();
				glass10Meta.setDisplayName(" ");
				glass10.setItemMeta(glass10Meta);
				inv.setItem(10, glass10);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass11 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass11Meta = glass11.getItemMeta();
				glass11Meta.setDisplayName(" ");
				glass11.setItemMeta(glass11Meta);
				inv.setItem(11, glass11);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass12 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass12Meta = glass12.getItemMeta();
				// Slot 12 sits just left of the button in slot 13, so in row 1 that button is
				// flanked by two changing panes (12 and 14).
				glass12Meta.setDisplayName(" ");
				glass12.setItemMeta(glass12Meta);
				inv.setItem(12, glass12);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        // Slot 13 is row 1, column 4 counting from 0 (13 = 1*9 + 4). It is the top point
		        // of the diamond that it forms with slots 20, 24 and 31.
		        ItemStack extra = new ItemStack(Material.SLIME_BALL);
				ItemMeta extraMeta = extra.getItemMeta();
				// The label is read from the config on each run, with the same ampersand to
				// section sign conversion as the title, so it shows whatever MainHelix holds at
				// that moment.
				extraMeta.setDisplayName(FunnyEffect.config.MainHelix.replace("&", "§"));
				extra.setItemMeta(extraMeta);
				// Rewritten every period like the panes, so the button keeps its place while the
				// panes around it change colour.
				inv.setItem(13, extra);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass14 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass14Meta = glass14.getItemMeta();
				glass14Meta.setDisplayName(" ");
				glass14.setItemMeta(glass14Meta);
				inv.setItem(14, glass14);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass15 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass15Meta = glass15.getItemMeta();
				glass15Meta.setDisplayName(" ");
				glass15.setItemMeta(glass15Meta);
				inv.setItem(15, glass15);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass16 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass16Meta = glass16.getItemMeta();
				glass16Meta.setDisplayName(" ");
				glass16.setItemMeta(glass16Meta);
				inv.setItem(16, glass16);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass17 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass17Meta = glass17.getItemMeta();
				glass17Meta.setDisplayName(" ");
				glass17.setItemMeta(glass17Meta);
				inv.setItem(17, glass17);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass18 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass18Meta = glass18.getItemMeta();
				glass18Meta.setDisplayName(" ");
				glass18.setItemMeta(glass18Meta);
				inv.setItem(18, glass18);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass19 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass19Meta = glass19.getItemMeta();
				glass19Meta.setDisplayName(" ");
				glass19.setItemMeta(glass19Meta);
				inv.setItem(19, glass19);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        // Slot 20 = 2*9 + 2, row 2 column 2, the left point of the diamond.
		        ItemStack circle = new ItemStack(Material.SLIME_BALL);
				ItemMeta circleMeta = circle.getItemMeta();
				circleMeta.setDisplayName(FunnyEffect.config.MainCircle.replace("&", "§"));
				circle.setItemMeta(circleMeta);
				inv.setItem(20, circle);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass21 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass21Meta = glass21.getItemMeta();
				glass21Meta.setDisplayName(" ");
				glass21.setItemMeta(glass21Meta);
				inv.setItem(21, glass21);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass22 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass22Meta = glass22.getItemMeta();
				glass22Meta.setDisplayName(" ");
				glass22.setItemMeta(glass22Meta);
				inv.setItem(22, glass22);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        // Slots 21 to 23 between the two middle buttons follow the same steps as every
		        // pane: draw a colour, build the stack, blank its name, set the slot.
		        ItemStack glass23 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass23Meta = glass23.getItemMeta();
				glass23Meta.setDisplayName(" ");
				glass23.setItemMeta(glass23Meta);
				inv.setItem(23, glass23);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        // Slot 24 = 2*9 + 6, row 2 column 6, the right point; it mirrors slot 20 across
		        // the centre column 4.
		        ItemStack line = new ItemStack(Material.SLIME_BALL);
				ItemMeta lineMeta = line.getItemMeta();
				lineMeta.setDisplayName(FunnyEffect.config.MainLine.replace("&", "§"));
				line.setItemMeta(lineMeta);
				inv.setItem(24, line);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass24 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass24Meta = glass24.getItemMeta();
				glass24Meta.setDisplayName(" ");
				glass24.setItemMeta(glass24Meta);
				// From slot 25 onward the number in the local name trails the slot: glass24 fills
				// slot 25. The gap is one up to slot 36 and two from slot 38 on; only the setItem
				// index counts.
				inv.setItem(25, glass24);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass25 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass25Meta = glass25.getItemMeta();
				glass25Meta.setDisplayName(" ");
				glass25.setItemMeta(glass25Meta);
				inv.setItem(26, glass25);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass26 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass26Meta = glass26.getItemMeta();
				glass26Meta.setDisplayName(" ");
				glass26.setItemMeta(glass26Meta);
				inv.setItem(27, glass26);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass27 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass27Meta = glass27.getItemMeta();
				glass27Meta.setDisplayName(" ");
				glass27.setItemMeta(glass27Meta);
				inv.setItem(28, glass27);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass28 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass28Meta = glass28.getItemMeta();
				glass28Meta.setDisplayName(" ");
				glass28.setItemMeta(glass28Meta);
				inv.setItem(29, glass28);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass29 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass29Meta = glass29.getItemMeta();
				glass29Meta.setDisplayName(" ");
				glass29.setItemMeta(glass29Meta);
				inv.setItem(30, glass29);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        // Slot 31 = 3*9 + 4, row 3 column 4, the bottom point of the diamond, in the same
		        // column as slot 13.
		        ItemStack atom = new ItemStack(Material.SLIME_BALL);
				ItemMeta atomMeta = atom.getItemMeta();
				atomMeta.setDisplayName(FunnyEffect.config.MainAtom.replace("&", "§"));
				atom.setItemMeta(atomMeta);
				inv.setItem(31, atom);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass31 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass31Meta = glass31.getItemMeta();
				glass31Meta.setDisplayName(" ");
				glass31.setItemMeta(glass31Meta);
				inv.setItem(32, glass31);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass32 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass32Meta = glass32.getItemMeta();
				glass32Meta.setDisplayName(" ");
				glass32.setItemMeta(glass32Meta);
				inv.setItem(33, glass32);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass33 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass33Meta = glass33.getItemMeta();
				glass33Meta.setDisplayName(" ");
				glass33.setItemMeta(glass33Meta);
				inv.setItem(34, glass33);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass34 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass34Meta = glass34.getItemMeta();
				glass34Meta.setDisplayName(" ");
				glass34.setItemMeta(glass34Meta);
				inv.setItem(35, glass34);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass35 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass35Meta = glass35.getItemMeta();
				glass35Meta.setDisplayName(" ");
				glass35.setItemMeta(glass35Meta);
				inv.setItem(36, glass35);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        // Uses the same local name as the task for slot 36. Each name is scoped to its own
		        // run method, so the two do not clash, and this one fills slot 37.
		        ItemStack glass35 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass35Meta = glass35.getItemMeta();
				glass35Meta.setDisplayName(" ");
				glass35.setItemMeta(glass35Meta);
				inv.setItem(37, glass35);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass36 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass36Meta = glass36.getItemMeta();
				glass36Meta.setDisplayName(" ");
				glass36.setItemMeta(glass36Meta);
				inv.setItem(38, glass36);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass37 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass37Meta = glass37.getItemMeta();
				glass37Meta.setDisplayName(" ");
				glass37.setItemMeta(glass37Meta);
				inv.setItem(39, glass37);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass38 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass38Meta = glass38.getItemMeta();
				glass38Meta.setDisplayName(" ");
				glass38.setItemMeta(glass38Meta);
				// Slot 40 = 4*9 + 4, the middle of the bottom row, directly under the button in
				// slot 31.
				inv.setItem(40, glass38);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass39 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass39Meta = glass39.getItemMeta();
				glass39Meta.setDisplayName(" ");
				glass39.setItemMeta(glass39Meta);
				inv.setItem(41, glass39);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass40 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass40Meta = glass40.getItemMeta();
				glass40Meta.setDisplayName(" ");
				glass40.setItemMeta(glass40Meta);
				inv.setItem(42, glass40);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass41 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass41Meta = glass41.getItemMeta();
				glass41Meta.setDisplayName(" ");
				glass41.setItemMeta(glass41Meta);
				inv.setItem(43, glass41);
			}
		}, 5, 5);
		MenuTimer(inv, new Runnable() {
			@Override
			public void run() {
				int min = 0;
		        int max = 15;
		        Random r = new Random();
		        int i = r.nextInt(max - min + 1) + min;
		        ItemStack glass42 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) i);
				ItemMeta glass42Meta = glass42.getItemMeta();
				glass42Meta.setDisplayName(" ");
				glass42.setItemMeta(glass42Meta);
				// Slot 44 = 4*9 + 8 is the bottom-right corner and the last valid index of the
				// 45-slot inventory; an index of 45 or more would be outside it.
				inv.setItem(44, glass42);
			}
		}, 5, 5);
	}

	/**
	 * Runs task on the server thread, first after delay ticks and then every period ticks, for as
	 * long as inv has a viewer: once the menu is closed, the timer cancels itself.
	 */
	public static void MenuTimer(final Inventory inv, final Runnable task, long delay, long period) {
		// Each call builds its own BukkitRunnable, and its cancel stops only that timer. The 45
		// timers of one menu therefore each stop on their own next run after the menu closes.
		new BukkitRunnable() {
			@Override
			public void run() {
				// Checked before every write. If the inventory has no viewers when a run is due,
				// including the first run 5 ticks after opening, the timer cancels instead of
				// writing.
				if (inv.getViewers().isEmpty()) {
					// Cancelling stops later runs of this timer only; the slot keeps the last item
					// written to it.
					cancel();
				} else {
					// task is called directly, so its slot is written in the same run that found a
					// viewer.
					task.run();
				}
			}
		}.runTaskTimer(FunnyEffect.funnyEffect, delay, period);
	}
}
