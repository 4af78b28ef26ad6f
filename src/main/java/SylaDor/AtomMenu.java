/*
 * Builds a 54-slot chest menu for one player, titled from the plugin config, and fills it with
 * named icons whose display names also come from config. The inventory is opened before any slot
 * is filled; since the player's view shows this same Inventory object, the icons still appear. One
 * slot is driven by a repeating task that keeps swapping its item, and Back, Stop and Close sit on
 * the bottom row.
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

public class AtomMenu {

    /**
     * Holds a player only while AtomMenu(Player) runs: the entry is put before the open loop and
     * removed inside it, so once a call returns the map no longer contains that player.
     */
    public static final HashMap<Player, Inventory> AtomMenu = new HashMap<>();

    public static void AtomMenu(Player p) {
        // Returns early only if p is already in the map, which can only be while an earlier call
        // for p is still in progress.
        if (AtomMenu.containsKey(p)) return;
        // No holder is given; 54 slots make six rows of nine. Replacing every '&' with '§' turns
        // config colour codes into Minecraft formatting codes.
        final Inventory inv = Bukkit.createInventory(null, 54, FunnyEffect.config.AtomTitle.replace("&", "§"));
        AtomMenu.put(p, inv);
        // Opens the new inventory for each player currently in the map, which in a normal call is
        // just p, then drops p's entry.
        for (Player pInv : AtomMenu.keySet()) {
            pInv.openInventory(inv);
            AtomMenu.remove(p);
        }

        // Every icon follows the same steps: create the stack, get its meta, set the display name,
        // then write the meta back with setItemMeta so the name reaches the stack.
        ItemStack Fire = new ItemStack(Material.FIRE);
        ItemMeta FireMeta = Fire.getItemMeta();
        FireMeta.setDisplayName(FunnyEffect.config.AtomFire.replace("&", "§"));
        Fire.setItemMeta(FireMeta);

        ItemStack Water = new ItemStack(Material.WATER_BUCKET);
        ItemMeta WaterMeta = Water.getItemMeta();
        WaterMeta.setDisplayName(FunnyEffect.config.AtomWater.replace("&", "§"));
        Water.setItemMeta(WaterMeta);

        ItemStack Lava = new ItemStack(Material.LAVA_BUCKET);
        ItemMeta LavaMeta = Lava.getItemMeta();
        LavaMeta.setDisplayName(FunnyEffect.config.AtomLava.replace("&", "§"));
        Lava.setItemMeta(LavaMeta);

        ItemStack Happy = new ItemStack(Material.SEEDS);
        ItemMeta HappyMeta = Happy.getItemMeta();
        HappyMeta.setDisplayName(FunnyEffect.config.AtomHappy.replace("&", "§"));
        Happy.setItemMeta(HappyMeta);

        ItemStack MagicCrit = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta MagicCritMeta = MagicCrit.getItemMeta();
        MagicCritMeta.setDisplayName(FunnyEffect.config.AtomMagicCrit.replace("&", "§"));
        MagicCrit.setItemMeta(MagicCritMeta);

        ItemStack Splash = new ItemStack(Material.INK_SACK, 1, (short) 6);
        ItemMeta SplashMeta = Splash.getItemMeta();
        SplashMeta.setDisplayName(FunnyEffect.config.AtomSplash.replace("&", "§"));
        Splash.setItemMeta(SplashMeta);

        ItemStack Enchant = new ItemStack(Material.ENCHANTMENT_TABLE);
        ItemMeta EnchantMeta = Enchant.getItemMeta();
        EnchantMeta.setDisplayName(FunnyEffect.config.AtomEnchant.replace("&", "§"));
        Enchant.setItemMeta(EnchantMeta);

        ItemStack Smoke = new ItemStack(Material.SULPHUR);
        ItemMeta SmokeMeta = Smoke.getItemMeta();
        SmokeMeta.setDisplayName(FunnyEffect.config.AtomSmoke.replace("&", "§"));
        Smoke.setItemMeta(SmokeMeta);

        ItemStack Crit = new ItemStack(Material.IRON_SWORD);
        ItemMeta CritMeta = Crit.getItemMeta();
        CritMeta.setDisplayName(FunnyEffect.config.AtomCrit.replace("&", "§"));
        Crit.setItemMeta(CritMeta);

        // The rainbow slot is refilled every 5 ticks with a dye of a random damage value. The
        // first run comes after 5 ticks, so slot 22 stays empty until then. The task stops once
        // the menu is closed.
        MainMenu.MenuTimer(inv, new Runnable() {
            @Override
            public void run() {
                int min = 0;
                int max = 15;

                Random r = new Random();
                // With min 0 and max 15, nextInt(16) yields 0 to 15 inclusive, so any of sixteen
                // dye damage values can be drawn; a new Random is made on each run.
                int dyeData = r.nextInt((max - min) + 1) + min;

                ItemStack Rainbow = new ItemStack(Material.INK_SACK, 1, (short) dyeData);
                ItemMeta RainbowMeta = Rainbow.getItemMeta();
                RainbowMeta.setDisplayName(FunnyEffect.config.AtomRainbow.replace("&", "§"));
                Rainbow.setItemMeta(RainbowMeta);
                // Slot 22 is row 2, column 4 (2 * 9 + 4), the middle of the second icon row, which
                // the static icons below leave free.
                inv.setItem(22, Rainbow);
            }
        }, 5, 5);

        ItemStack Blood = new ItemStack(Material.REDSTONE);
        ItemMeta BloodMeta = Blood.getItemMeta();
        BloodMeta.setDisplayName(FunnyEffect.config.AtomBlood.replace("&", "§"));
        Blood.setItemMeta(BloodMeta);

        ItemStack Stop = new ItemStack(Material.THIN_GLASS);
        ItemMeta StopMeta = Stop.getItemMeta();
        StopMeta.setDisplayName(FunnyEffect.config.Stop.replace("&", "§"));
        Stop.setItemMeta(StopMeta);

        ItemStack Back = new ItemStack(Material.BED);
        ItemMeta BackMeta = Back.getItemMeta();
        BackMeta.setDisplayName(FunnyEffect.config.Back.replace("&", "§"));
        Back.setItemMeta(BackMeta);

        ItemStack Close = new ItemStack(Material.BOOK);
        ItemMeta CloseMeta = Close.getItemMeta();
        CloseMeta.setDisplayName(FunnyEffect.config.Close.replace("&", "§"));
        Close.setItemMeta(CloseMeta);

        // Static icons fill inner columns 1 to 7 of row 1 (slots 10 to 16) and columns 1 to 3 of
        // row 2 (19 to 21), leaving columns 0 and 8 empty.
        inv.setItem(10, Fire);
        inv.setItem(11, Water);
        inv.setItem(12, Lava);
        inv.setItem(13, Happy);
        inv.setItem(14, MagicCrit);
        inv.setItem(15, Splash);
        inv.setItem(16, Enchant);
        inv.setItem(19, Smoke);
        inv.setItem(20, Crit);
        inv.setItem(21, Blood);

        // Bottom row: 45 is its left end, 49 its centre and 53 its right end.
        inv.setItem(45, Back);
        inv.setItem(49, Stop);
        inv.setItem(53, Close);
    }
}
