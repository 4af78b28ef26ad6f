/*
 * Builds and opens a six-row chest menu for one player, with one named icon per line effect plus
 * back, stop and close buttons. LineMenu(Player) creates the Inventory, opens it for the player,
 * then fills fixed slots; the player is shown that same Inventory object, so items set after
 * opening still appear. Every display name comes from FunnyEffect.config, with each & turned into
 * § so the configured colour codes take effect. Two repeating tasks handed to MainMenu.MenuTimer
 * keep replacing the items in slots 25 and 31 with a new random data value.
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

public class LineMenu {
	/**
	 * Player-to-Inventory map used here as a guard: a player is only handled when not already a
	 * key, and inside this method the player is added and then removed again while the menu is
	 * opened.
	 */
	public final static HashMap<Player, Inventory> LineMenu = new HashMap<>();

	public static void LineMenu(Player p) {
		// Only runs when p is not a key in LineMenu; otherwise the call does nothing at all.
		if (!LineMenu.containsKey(p)) {
			// 54 slots form six rows of nine, so slot n sits in row n / 9 and column n % 9 (slot
			// 31 is row 3, column 4, counting from 0). replace swaps every &, so a literal & in
			// the configured title also becomes §.
			final Inventory inv = Bukkit.createInventory(null, 54, FunnyEffect.config.LineTitle.replace("&", "§")); // Create the inventory
			LineMenu.put(p, inv);
			// Opens the new inventory for each player keyed in the map and removes p in the same
			// pass, so after a normal return p is no longer a key and the next call builds a fresh
			// menu.
			for (final Player pInv : LineMenu.keySet()) {
				pInv.openInventory(inv);
				LineMenu.remove(p);
			}
			// Each icon below follows the same three steps: make the ItemStack, set the display
			// name on its ItemMeta, then store that meta back with setItemMeta so the name reaches
			// the stack. The short third argument sets the item's data value.
			final ItemStack Heart = new ItemStack(Material.DOUBLE_PLANT, 1, (short) 4);
			final ItemMeta HeartMeta = Heart.getItemMeta();
			HeartMeta.setDisplayName(FunnyEffect.config.LineHeart.replace("&", "§"));
			Heart.setItemMeta(HeartMeta);
			final ItemStack Note = new ItemStack(Material.RECORD_10);
			final ItemMeta NoteMeta = Note.getItemMeta();
			NoteMeta.setDisplayName(FunnyEffect.config.LineNote.replace("&", "§"));
			Note.setItemMeta(NoteMeta);
			final ItemStack Fire = new ItemStack(Material.FIRE);
			final ItemMeta FireMeta = Fire.getItemMeta();
			FireMeta.setDisplayName(FunnyEffect.config.LineFire.replace("&", "§"));
			Fire.setItemMeta(FireMeta);
			final ItemStack Water = new ItemStack(Material.WATER_BUCKET);
			final ItemMeta WaterMeta = Water.getItemMeta();
			WaterMeta.setDisplayName(FunnyEffect.config.LineWater.replace("&", "§"));
			Water.setItemMeta(WaterMeta);
			final ItemStack Lava = new ItemStack(Material.LAVA_BUCKET);
			final ItemMeta LavaMeta = Lava.getItemMeta();
			LavaMeta.setDisplayName(FunnyEffect.config.LineLava.replace("&", "§"));
			Lava.setItemMeta(LavaMeta);
			final ItemStack Spark = new ItemStack(Material.NETHER_STAR);
			final ItemMeta SparkMeta = Spark.getItemMeta();
			SparkMeta.setDisplayName(FunnyEffect.config.LineSpark.replace("&", "§"));
			Spark.setItemMeta(SparkMeta);
			final ItemStack Witch = new ItemStack(Material.INK_SACK, 1, (short) 5);
			final ItemMeta WitchMeta = Witch.getItemMeta();
			WitchMeta.setDisplayName(FunnyEffect.config.LineWitch.replace("&", "§"));
			Witch.setItemMeta(WitchMeta);
			final ItemStack Happy = new ItemStack(Material.SEEDS);
			final ItemMeta HappyMeta = Happy.getItemMeta();
			HappyMeta.setDisplayName(FunnyEffect.config.LineHappy.replace("&", "§"));
			Happy.setItemMeta(HappyMeta);
			final ItemStack MagicCrit = new ItemStack(Material.DIAMOND_SWORD);
			final ItemMeta MagicCritMeta = MagicCrit.getItemMeta();
			MagicCritMeta.setDisplayName(FunnyEffect.config.LineMagicCrit.replace("&", "§"));
			MagicCrit.setItemMeta(MagicCritMeta);
			final ItemStack Splash = new ItemStack(Material.INK_SACK, 1, (short) 6);
			final ItemMeta SplashMeta = Splash.getItemMeta();
			SplashMeta.setDisplayName(FunnyEffect.config.LineSplash.replace("&", "§"));
			Splash.setItemMeta(SplashMeta);
			final ItemStack Snow = new ItemStack(Material.SNOW_BALL);
			final ItemMeta SnowMeta = Snow.getItemMeta();
			SnowMeta.setDisplayName(FunnyEffect.config.LineSnow.replace("&", "§"));
			Snow.setItemMeta(SnowMeta);
			final ItemStack Enchant = new ItemStack(Material.ENCHANTMENT_TABLE);
			final ItemMeta EnchantMeta = Enchant.getItemMeta();
			EnchantMeta.setDisplayName(FunnyEffect.config.LineEnchant.replace("&", "§"));
			Enchant.setItemMeta(EnchantMeta);
			final ItemStack Angry = new ItemStack(Material.BLAZE_POWDER);
			final ItemMeta AngryMeta = Angry.getItemMeta();
			AngryMeta.setDisplayName(FunnyEffect.config.LineAngry.replace("&", "§"));
			Angry.setItemMeta(AngryMeta);

			// Every 5 ticks, after a first delay of 5 ticks, slot 25 gets a potion with a new
			// random data value, so the icon keeps changing while the menu is open. The task stops
			// once the menu is closed.
			MainMenu.MenuTimer(inv, new Runnable() {
				@Override
				public void run() {
					// Random potion data value
					final int min = 0;
					final int max = 30;
					final Random r = new Random();
					// nextInt(max - min + 1) is nextInt(31), giving 0 to 30; adding min (0) keeps
					// that range, so each run draws one of 31 data values.
					final int potionData = r.nextInt(max - min + 1) + min;

					final ItemStack Potion = new ItemStack(Material.POTION, 1, (short) potionData);
					final ItemMeta PotionMeta = Potion.getItemMeta();
					PotionMeta.setDisplayName(FunnyEffect.config.LinePotion.replace("&", "§"));
					Potion.setItemMeta(PotionMeta);
					// Slot 25 is not filled anywhere else, so it stays empty until the first run
					// five ticks after opening, and each run replaces the previous potion.
					inv.setItem(25, Potion);// Potion
				}
			}, 5L, 5L);
			final ItemStack Star = new ItemStack(Material.SUGAR);
			final ItemMeta StarMeta = Star.getItemMeta();
			StarMeta.setDisplayName(FunnyEffect.config.LineStar.replace("&", "§"));
			Star.setItemMeta(StarMeta);
			final ItemStack Smoke = new ItemStack(Material.SULPHUR);
			final ItemMeta SmokeMeta = Smoke.getItemMeta();
			SmokeMeta.setDisplayName(FunnyEffect.config.LineSmoke.replace("&", "§"));
			Smoke.setItemMeta(SmokeMeta);
			final ItemStack Crit = new ItemStack(Material.IRON_SWORD);
			final ItemMeta CritMeta = Crit.getItemMeta();
			CritMeta.setDisplayName(FunnyEffect.config.LineCrit.replace("&", "§"));
			Crit.setItemMeta(CritMeta);

			// Same scheme as the potion task, with the same 5-tick delay and period, but it fills
			// slot 31.
			MainMenu.MenuTimer(inv, new Runnable() {
				@Override
				public void run() {
					// Random ink sack data value
					final int min = 0;
					final int max = 15;
					final Random r = new Random();
					// nextInt(16) gives 0 to 15, so this icon takes one of 16 data values each
					// run.
					final int rainbowData = r.nextInt(max - min + 1) + min;
					final ItemStack Rainbow = new ItemStack(Material.INK_SACK, 1, (short) rainbowData);
					final ItemMeta RainbowMeta = Rainbow.getItemMeta();
					RainbowMeta.setDisplayName(FunnyEffect.config.LineRainbow.replace("&", "§"));
					Rainbow.setItemMeta(RainbowMeta);
					inv.setItem(31, Rainbow);// Rainbow effect
				}
			}, 5L, 5L);

			final ItemStack Blood = new ItemStack(Material.REDSTONE);
			final ItemMeta BloodMeta = Blood.getItemMeta();
			BloodMeta.setDisplayName(FunnyEffect.config.LineBlood.replace("&", "§"));
			Blood.setItemMeta(BloodMeta);
			final ItemStack Cloud = new ItemStack(Material.WEB);
			final ItemMeta CloudMeta = Cloud.getItemMeta();
			CloudMeta.setDisplayName(FunnyEffect.config.LineCloud.replace("&", "§"));
			Cloud.setItemMeta(CloudMeta);
			final ItemStack Ender = new ItemStack(Material.EYE_OF_ENDER);
			final ItemMeta EnderMeta = Ender.getItemMeta();
			EnderMeta.setDisplayName(FunnyEffect.config.LineEnder.replace("&", "§"));
			Ender.setItemMeta(EnderMeta);
			// Stop, Back and Close take their names from the general Inventory keys (Config.Stop,
			// Back and Close) rather than from a Line-specific key.
			final ItemStack Stop = new ItemStack(Material.THIN_GLASS);
			final ItemMeta StopMeta = Stop.getItemMeta();
			StopMeta.setDisplayName(FunnyEffect.config.Stop.replace("&", "§"));
			Stop.setItemMeta(StopMeta);
			final ItemStack Back = new ItemStack(Material.BED);
			final ItemMeta BackMeta = Back.getItemMeta();
			BackMeta.setDisplayName(FunnyEffect.config.Back.replace("&", "§"));
			Back.setItemMeta(BackMeta);
			final ItemStack Close = new ItemStack(Material.BOOK);
			final ItemMeta CloseMeta = Close.getItemMeta();
			CloseMeta.setDisplayName(FunnyEffect.config.Close.replace("&", "§"));
			Close.setItemMeta(CloseMeta);
			// Effect icons fill columns 1 to 7 of rows 1 to 3: slots 10-16, 19-24 plus 25, and
			// 28-34 with 31 left to the rainbow task, which makes 21 icons in a 7 by 3 block.
			inv.setItem(10, Heart);// Heart effect
			inv.setItem(11, Note);// Note effect
			inv.setItem(12, Fire);// Fire effect
			inv.setItem(13, Water);// Water effect
			inv.setItem(14, Lava);// Lava effect
			inv.setItem(15, Spark);// Spark effect
			inv.setItem(16, Witch);// Witch effect
			inv.setItem(19, Happy);// Happy villager effect
			inv.setItem(20, MagicCrit);// Magic Crit effect
			inv.setItem(21, Splash);// Splash effect
			inv.setItem(22, Snow);// Snow effect
			inv.setItem(23, Enchant);// Enchantment effect
			inv.setItem(24, Angry);// Angry villager effect
			inv.setItem(28, Star);// Star effect
			inv.setItem(29, Smoke);// Smoke effect
			inv.setItem(30, Crit);// Crit effect
			inv.setItem(32, Blood);// Blood effect
			inv.setItem(33, Cloud);// Cloud effect
			inv.setItem(34, Ender);// Ender effect

			// The bottom row holds the controls: 45 is its first slot, 49 its middle and 53 its
			// last.
			inv.setItem(45, Back);// Back Button
			inv.setItem(49, Stop);// Stop Effect
			inv.setItem(53, Close);// Close button
			// Ends the method once the menu is filled; the two tasks started above keep running on
			// their own schedule.
			return;
		}
	}
}
