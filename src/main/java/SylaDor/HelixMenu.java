/*
 * Builds a 54-slot chest menu for one player, titled and labelled from the plugin config, with the
 * same open-then-fill steps and short-lived per-player map as the Atom and Circle menus. Unlike
 * those, it has no repeating task: every slot gets a fixed icon, written once after the inventory
 * is shown. Fourteen effect icons fill two inner rows, and Back, Stop and Close sit on the bottom
 * row.
 */
package SylaDor;

import fr.Welmetor.Main.FunnyEffect;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HelixMenu {

    /**
     * Maps a player to their new inventory only while HelixMenu(Player) runs; the open loop
     * removes the entry, so the map does not keep players between calls.
     */
    public static final HashMap<Player, Inventory> HelixMenu = new HashMap<>();

    public static void HelixMenu(Player p) {
        // Returns early only if a call for p has not yet reached the open loop's removal.
        if (HelixMenu.containsKey(p)) return;
        final Inventory inv = Bukkit.createInventory(null, 54, FunnyEffect.config.HelixTitle.replace("&", "§"));
        HelixMenu.put(p, inv);
        // Opens the inventory for each player currently in the map, in a normal call only p, and
        // removes p inside the loop.
        for (Player pInv : HelixMenu.keySet()) {
            pInv.openInventory(inv);
            HelixMenu.remove(p);
        }

        // Each icon is a stack whose meta is fetched, given a config display name with '&' turned
        // into '§', and written back with setItemMeta.
        ItemStack Fire = new ItemStack(Material.FIRE);
        ItemMeta FireMeta = Fire.getItemMeta();
        FireMeta.setDisplayName(FunnyEffect.config.HelixFire.replace("&", "§"));
        Fire.setItemMeta(FireMeta);

        ItemStack Water = new ItemStack(Material.WATER_BUCKET);
        ItemMeta WaterMeta = Water.getItemMeta();
        WaterMeta.setDisplayName(FunnyEffect.config.HelixWater.replace("&", "§"));
        Water.setItemMeta(WaterMeta);

        ItemStack Lava = new ItemStack(Material.LAVA_BUCKET);
        ItemMeta LavaMeta = Lava.getItemMeta();
        LavaMeta.setDisplayName(FunnyEffect.config.HelixLava.replace("&", "§"));
        Lava.setItemMeta(LavaMeta);

        ItemStack Spark = new ItemStack(Material.NETHER_STAR);
        ItemMeta SparkMeta = Spark.getItemMeta();
        SparkMeta.setDisplayName(FunnyEffect.config.HelixSpark.replace("&", "§"));
        Spark.setItemMeta(SparkMeta);

        ItemStack Happy = new ItemStack(Material.SEEDS);
        ItemMeta HappyMeta = Happy.getItemMeta();
        HappyMeta.setDisplayName(FunnyEffect.config.HelixHappy.replace("&", "§"));
        Happy.setItemMeta(HappyMeta);

        ItemStack MagicCrit = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta MagicCritMeta = MagicCrit.getItemMeta();
        MagicCritMeta.setDisplayName(FunnyEffect.config.HelixMagicCrit.replace("&", "§"));
        MagicCrit.setItemMeta(MagicCritMeta);

        // Damage value 6 selects an ink sack variant, the same one the other two menus use for
        // their Splash icon.
        ItemStack Splash = new ItemStack(Material.INK_SACK, 1, (short) 6);
        ItemMeta SplashMeta = Splash.getItemMeta();
        SplashMeta.setDisplayName(FunnyEffect.config.HelixSplash.replace("&", "§"));
        Splash.setItemMeta(SplashMeta);

        ItemStack Snow = new ItemStack(Material.SNOW_BALL);
        ItemMeta SnowMeta = Snow.getItemMeta();
        SnowMeta.setDisplayName(FunnyEffect.config.HelixSnow.replace("&", "§"));
        Snow.setItemMeta(SnowMeta);

        ItemStack Enchant = new ItemStack(Material.ENCHANTMENT_TABLE);
        ItemMeta EnchantMeta = Enchant.getItemMeta();
        EnchantMeta.setDisplayName(FunnyEffect.config.HelixEnchant.replace("&", "§"));
        Enchant.setItemMeta(EnchantMeta);

        ItemStack Star = new ItemStack(Material.SUGAR);
        ItemMeta StarMeta = Star.getItemMeta();
        StarMeta.setDisplayName(FunnyEffect.config.HelixStar.replace("&", "§"));
        Star.setItemMeta(StarMeta);

        ItemStack Smoke = new ItemStack(Material.SULPHUR);
        ItemMeta SmokeMeta = Smoke.getItemMeta();
        SmokeMeta.setDisplayName(FunnyEffect.config.HelixSmoke.replace("&", "§"));
        Smoke.setItemMeta(SmokeMeta);

        ItemStack Crit = new ItemStack(Material.IRON_SWORD);
        ItemMeta CritMeta = Crit.getItemMeta();
        CritMeta.setDisplayName(FunnyEffect.config.HelixCrit.replace("&", "§"));
        Crit.setItemMeta(CritMeta);

        ItemStack Blood = new ItemStack(Material.REDSTONE);
        ItemMeta BloodMeta = Blood.getItemMeta();
        BloodMeta.setDisplayName(FunnyEffect.config.HelixBlood.replace("&", "§"));
        Blood.setItemMeta(BloodMeta);

        ItemStack Ender = new ItemStack(Material.EYE_OF_ENDER);
        ItemMeta EnderMeta = Ender.getItemMeta();
        EnderMeta.setDisplayName(FunnyEffect.config.HelixEnder.replace("&", "§"));
        Ender.setItemMeta(EnderMeta);

        // These three labels come from shared config keys, so they read the same in every menu
        // here.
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

        // Slots are assigned independently of creation order, so Ender and Blood, built near the
        // end, still take the first two slots of row 1.
        inv.setItem(10, Ender);
        inv.setItem(11, Blood);
        inv.setItem(12, Fire);
        inv.setItem(13, Water);
        inv.setItem(14, Lava);
        inv.setItem(15, Spark);
        inv.setItem(16, Crit);
        inv.setItem(19, Happy);
        inv.setItem(20, MagicCrit);
        inv.setItem(21, Splash);
        inv.setItem(22, Snow);
        inv.setItem(23, Enchant);
        inv.setItem(24, Star);
        // Rows 1 and 2 are now full from column 1 to 7 (10 to 16 and 19 to 25).
        inv.setItem(25, Smoke);

        // Bottom row: left end 45, centre 49, right end 53.
        inv.setItem(45, Back);
        inv.setItem(49, Stop);
        inv.setItem(53, Close);
    }
}
