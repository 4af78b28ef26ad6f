/*
 * Builds a 54-slot chest menu for one player, titled and labelled from the plugin config, using
 * the same open-then-fill steps and per-player map as the other menus here. It holds more icons
 * than they do: three full inner rows minus two slots. Those two slots are each driven by their
 * own repeating task that keeps replacing the item with a randomly chosen variant. Back, Stop and
 * Close sit on the bottom row.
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

public class CircleMenu {

    /**
     * Contains a player only during a call to CircleMenu(Player); the entry is added before
     * opening and removed in the open loop, so it is gone when the call returns.
     */
    public static final HashMap<Player, Inventory> CircleMenu = new HashMap<>();

    public static void CircleMenu(Player p) {
        // Skips the call only while an earlier call for the same player is still under way.
        if (CircleMenu.containsKey(p)) return;
        final Inventory inv = Bukkit.createInventory(null, 54, FunnyEffect.config.CircleTitle.replace("&", "§"));
        CircleMenu.put(p, inv);
        // Shows the inventory to each player in the map, normally only p, and removes p's entry.
        for (Player pInv : CircleMenu.keySet()) {
            pInv.openInventory(inv);
            CircleMenu.remove(p);
        }

        // Damage value 4 selects a variant of the double plant; the two ink sack icons below use
        // the same material-plus-damage form.
        ItemStack Heart = new ItemStack(Material.DOUBLE_PLANT, 1, (short) 4);
        ItemMeta HeartMeta = Heart.getItemMeta();
        HeartMeta.setDisplayName(FunnyEffect.config.CircleHeart.replace("&", "§"));
        Heart.setItemMeta(HeartMeta);

        ItemStack Note = new ItemStack(Material.RECORD_10);
        ItemMeta NoteMeta = Note.getItemMeta();
        NoteMeta.setDisplayName(FunnyEffect.config.CircleNote.replace("&", "§"));
        Note.setItemMeta(NoteMeta);

        ItemStack Fire = new ItemStack(Material.FIRE);
        ItemMeta FireMeta = Fire.getItemMeta();
        FireMeta.setDisplayName(FunnyEffect.config.CircleFire.replace("&", "§"));
        Fire.setItemMeta(FireMeta);

        ItemStack Water = new ItemStack(Material.WATER_BUCKET);
        ItemMeta WaterMeta = Water.getItemMeta();
        WaterMeta.setDisplayName(FunnyEffect.config.CircleWater.replace("&", "§"));
        Water.setItemMeta(WaterMeta);

        ItemStack Lava = new ItemStack(Material.LAVA_BUCKET);
        ItemMeta LavaMeta = Lava.getItemMeta();
        LavaMeta.setDisplayName(FunnyEffect.config.CircleLava.replace("&", "§"));
        Lava.setItemMeta(LavaMeta);

        ItemStack Spark = new ItemStack(Material.NETHER_STAR);
        ItemMeta SparkMeta = Spark.getItemMeta();
        SparkMeta.setDisplayName(FunnyEffect.config.CircleSpark.replace("&", "§"));
        Spark.setItemMeta(SparkMeta);

        ItemStack Witch = new ItemStack(Material.INK_SACK, 1, (short) 5);
        ItemMeta WitchMeta = Witch.getItemMeta();
        WitchMeta.setDisplayName(FunnyEffect.config.CircleWitch.replace("&", "§"));
        Witch.setItemMeta(WitchMeta);

        ItemStack Happy = new ItemStack(Material.SEEDS);
        ItemMeta HappyMeta = Happy.getItemMeta();
        HappyMeta.setDisplayName(FunnyEffect.config.CircleHappy.replace("&", "§"));
        Happy.setItemMeta(HappyMeta);

        ItemStack MagicCrit = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta MagicCritMeta = MagicCrit.getItemMeta();
        MagicCritMeta.setDisplayName(FunnyEffect.config.CircleMagicCrit.replace("&", "§"));
        MagicCrit.setItemMeta(MagicCritMeta);

        ItemStack Splash = new ItemStack(Material.INK_SACK, 1, (short) 6);
        ItemMeta SplashMeta = Splash.getItemMeta();
        SplashMeta.setDisplayName(FunnyEffect.config.CircleSplash.replace("&", "§"));
        Splash.setItemMeta(SplashMeta);

        ItemStack Snow = new ItemStack(Material.SNOW_BALL);
        ItemMeta SnowMeta = Snow.getItemMeta();
        SnowMeta.setDisplayName(FunnyEffect.config.CircleSnow.replace("&", "§"));
        Snow.setItemMeta(SnowMeta);

        ItemStack Enchant = new ItemStack(Material.ENCHANTMENT_TABLE);
        ItemMeta EnchantMeta = Enchant.getItemMeta();
        EnchantMeta.setDisplayName(FunnyEffect.config.CircleEnchant.replace("&", "§"));
        Enchant.setItemMeta(EnchantMeta);

        ItemStack Angry = new ItemStack(Material.BLAZE_POWDER);
        ItemMeta AngryMeta = Angry.getItemMeta();
        AngryMeta.setDisplayName(FunnyEffect.config.CircleAngry.replace("&", "§"));
        Angry.setItemMeta(AngryMeta);

        // Slot 25 gets a potion with a random damage value every 5 ticks, starting after the first
        // 5. The task stops once the menu is closed.
        MainMenu.MenuTimer(inv, new Runnable(){
            @Override
            public void run() {

                int min = 0;
                int max = 30;

                Random r = new Random();
                // With max 30, nextInt(31) yields 0 to 30 inclusive, so each run draws one of 31
                // potion damage values from a new Random.
                int potionData = r.nextInt((max - min) + 1) + min;

                ItemStack Potion = new ItemStack(Material.POTION, 1, (short) potionData);
                ItemMeta PotionMeta = Potion.getItemMeta();
                PotionMeta.setDisplayName(FunnyEffect.config.CirclePotion.replace("&", "§"));
                Potion.setItemMeta(PotionMeta);
                inv.setItem(25, Potion);
            }
        }, 5, 5);

        ItemStack Star = new ItemStack(Material.SUGAR);
        ItemMeta StarMeta = Star.getItemMeta();
        StarMeta.setDisplayName(FunnyEffect.config.CircleStar.replace("&", "§"));
        Star.setItemMeta(StarMeta);

        ItemStack Smoke = new ItemStack(Material.SULPHUR);
        ItemMeta SmokeMeta = Smoke.getItemMeta();
        SmokeMeta.setDisplayName(FunnyEffect.config.CircleSmoke.replace("&", "§"));
        Smoke.setItemMeta(SmokeMeta);

        ItemStack Crit = new ItemStack(Material.IRON_SWORD);
        ItemMeta CritMeta = Crit.getItemMeta();
        CritMeta.setDisplayName(FunnyEffect.config.CircleCrit.replace("&", "§"));
        Crit.setItemMeta(CritMeta);

        // A second repeating task, with the same 5-tick delay and period as the potion task,
        // refreshes slot 31 with a random dye.
        MainMenu.MenuTimer(inv, new Runnable() {
            @Override
            public void run() {

                int min = 0;
                int max = 15;

                Random r = new Random();
                // nextInt(16) here gives 0 to 15, the same dye range as the Atom menu's rainbow
                // slot.
                int dyeData = r.nextInt((max - min) + 1) + min;

                ItemStack Rainbow = new ItemStack(Material.INK_SACK, 1, (short) dyeData);
                ItemMeta RainbowMeta = Rainbow.getItemMeta();
                RainbowMeta.setDisplayName(FunnyEffect.config.CircleRainbow.replace("&", "§"));
                Rainbow.setItemMeta(RainbowMeta);
                // Slot 31 is row 3, column 4 (3 * 9 + 4), the gap left between Crit at 30 and
                // Blood at 32.
                inv.setItem(31, Rainbow);
            }
        }, 5, 5);

        ItemStack Blood = new ItemStack(Material.REDSTONE);
        ItemMeta BloodMeta = Blood.getItemMeta();
        BloodMeta.setDisplayName(FunnyEffect.config.CircleBlood.replace("&", "§"));
        Blood.setItemMeta(BloodMeta);

        ItemStack Cloud = new ItemStack(Material.WEB);
        ItemMeta CloudMeta = Cloud.getItemMeta();
        CloudMeta.setDisplayName(FunnyEffect.config.CircleCloud.replace("&", "§"));
        Cloud.setItemMeta(CloudMeta);

        ItemStack Ender = new ItemStack(Material.EYE_OF_ENDER);
        ItemMeta EnderMeta = Ender.getItemMeta();
        EnderMeta.setDisplayName(FunnyEffect.config.CircleEnder.replace("&", "§"));
        Ender.setItemMeta(EnderMeta);

        // Stop, Back and Close read shared config keys rather than Circle-prefixed ones, so their
        // names match those in the Atom and Helix menus.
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

        // Static icons cover slots 10 to 16, 19 to 24 and 28 to 34 except 31; slots 25 and 31 are
        // filled by the timed tasks, giving 21 icon slots once both have run.
        inv.setItem(10, Heart);
        inv.setItem(11, Note);
        inv.setItem(12, Fire);
        inv.setItem(13, Water);
        inv.setItem(14, Lava);
        inv.setItem(15, Spark);
        inv.setItem(16, Witch);
        inv.setItem(19, Happy);
        inv.setItem(20, MagicCrit);
        inv.setItem(21, Splash);
        inv.setItem(22, Snow);
        inv.setItem(23, Enchant);
        inv.setItem(24, Angry);
        inv.setItem(28, Star);
        inv.setItem(29, Smoke);
        inv.setItem(30, Crit);
        inv.setItem(32, Blood);
        inv.setItem(33, Cloud);
        inv.setItem(34, Ender);
        // Bottom row: left end 45, centre 49, right end 53.
        inv.setItem(45, Back);
        inv.setItem(49, Stop);
        inv.setItem(53, Close);
    }
}
