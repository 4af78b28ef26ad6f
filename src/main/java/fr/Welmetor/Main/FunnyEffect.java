/*
 * Runs a particle-effect plugin. On enable it loads config.yml into the shared static config, and
 * every handler and command below reads titles, item names and messages from that one object.
 * Players get an ender chest named from the config, and using it opens the main menu. Menu clicks,
 * recognised by inventory title, either open a shape submenu or start one effect through
 * Filtre.Filtre, passing a particle name and an EffectType. Running effects are tracked in
 * Maths.effectTasks as scheduler task IDs: the quit handler and the stop pane hand players to
 * Maths.StopEffect, and /fe reload cancels and clears them all.
 */
package fr.Welmetor.Main;

import SylaDor.AtomMenu;
import SylaDor.CircleMenu;
import SylaDor.HelixMenu;
import SylaDor.LineMenu;
import SylaDor.MainMenu;

import Utiles.Config;
import Utiles.Filtre;
import Utiles.Filtre.EffectType;
import Utiles.Maths;
import Utiles.ParticleEffect;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin main class and its event listener, which is why registerEvents in
 * onEnable passes this object twice: once as the listener and once as the owning plugin.
 */
public class FunnyEffect extends JavaPlugin implements Listener {

    /**
     * Read by every handler here and by other classes. It is assigned before load runs, so a
     * config file that fails to parse still leaves a non-null Config object behind.
     */
    public static Config config;
    /**
     * Set only after load has returned normally; when load throws, it stays null.
     */
    public static FunnyEffect funnyEffect;

    /**
     * Builds the Config, loads it, prints the banner, publishes the instance and registers
     * listeners, in that order. Everything after the Config is built sits inside the try, so a
     * parse error skips the banner, the static instance and listener registration together. After
     * such an error, no join, interact or click handler in this class runs.
     */
    @Override
    public void onEnable() {
        // Instanciation de la config :
        try {
            // The file sits in the plugin's data folder. The constructor only receives the File;
            // reading it is the separate load call, which can throw InvalidConfigurationException.
            config = new Config(new File(this.getDataFolder(), "config.yml"));
            // Must succeed before anything reads config fields. The lines after it in the try run
            // only when it returns normally.
            config.load();
            // The banner goes to the console sender, so the § codes are rendered. §a turns the
            // word Enabled green, and the matching line in onDisable uses §4 for dark red.
            Bukkit.getServer().getConsoleSender().sendMessage("=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=");
            Bukkit.getServer().getConsoleSender().sendMessage("                                       ");
            Bukkit.getServer().getConsoleSender().sendMessage("               FunnyEffect             ");
            Bukkit.getServer().getConsoleSender().sendMessage("           Developed by Quarvel        ");
            Bukkit.getServer().getConsoleSender().sendMessage("               Version 2.0             ");
            Bukkit.getServer().getConsoleSender().sendMessage("              Status: §aEnabled        ");
            Bukkit.getServer().getConsoleSender().sendMessage("                                       ");
            Bukkit.getServer().getConsoleSender().sendMessage("=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=");
            // On ajoute l'objet dans la variable afin de pouvoir appeller cette classe dans les autres classes
            funnyEffect = this;

            // On enregistre dans cette classe (qui est main) les events (PlayerInteractEvent, etc.)
            Bukkit.getPluginManager().registerEvents(this, this);
        }//On attrape les erreurs de lecture de la configuration
        catch (InvalidConfigurationException e) {
            // Prints the parse error's stack trace, then a one-line notice. Neither disables the
            // plugin, which stays enabled with no listeners registered.
            e.printStackTrace();
            // Uses a literal § prefix rather than config.Prefix, so this notice does not depend on
            // the config that just failed to load.
            Bukkit.getServer().getConsoleSender().sendMessage("§a[§eFunnyEffect§a]§c error will disable configuration file!");
        }

    }

    /**
     * Only prints the closing banner. No task in Maths.effectTasks is cancelled here, and the map
     * is left as it is.
     */
    @Override
    public void onDisable() {
        //Message à la désactivation du plugin
        Bukkit.getServer().getConsoleSender().sendMessage("=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=");
        Bukkit.getServer().getConsoleSender().sendMessage("                                       ");
        Bukkit.getServer().getConsoleSender().sendMessage("               FunnyEffect             ");
        Bukkit.getServer().getConsoleSender().sendMessage("           Developed by Quarvel        ");
        Bukkit.getServer().getConsoleSender().sendMessage("               Version 2.0             ");
        Bukkit.getServer().getConsoleSender().sendMessage("            Status: §4Disabled          ");
        Bukkit.getServer().getConsoleSender().sendMessage("                                       ");
        Bukkit.getServer().getConsoleSender().sendMessage("=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=");
    }

    /**
     * Gives the named ender chest to players holding fe.ItemOnJoin, and only while
     * config.itemonjoin is true. The chest is rebuilt on every join from config.Chest, so its name
     * always follows the last loaded config.
     */
    @EventHandler
    public void OnPlayerJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();

        //Si le joueur a la permission fe.ItemOnJoin, on peut lui donner le coffre
        if (player.hasPermission("fe.ItemOnJoin")) {
            //Création du coffre FunnyEffect
            ItemStack FunnyChest = new ItemStack(Material.ENDER_CHEST);
            // getItemMeta returns a copy, so the meta is renamed and then written back with
            // setItemMeta. Renaming the copy alone would leave the stack unnamed.
            ItemMeta FunnyChestMeta = FunnyChest.getItemMeta();
            // Config strings use & as the colour marker, and replacing every & with § turns a
            // value like "&6Effects" into "§6Effects". Every name and title lookup in this class
            // applies the same conversion, so configured values and in-game names compare equal
            // only after it.
            FunnyChestMeta.setDisplayName(config.Chest.replace("&", "§"));
            FunnyChest.setItemMeta(FunnyChestMeta);
            //Si itemonjoin dans la config est mis à true, on donne l'item au joueur
            if (config.itemonjoin) {
                // Inventory.contains(ItemStack) matches type, meta and amount together. Only a
                // slot holding exactly one such chest counts as already owned, so a player whose
                // chests have stacked into two receives another.
                if (player.getInventory().contains(FunnyChest)) {
                    return;
                } else {
                    // addItem fills the first free or stackable slot. Anything that does not fit
                    // is returned in a map that this code does not read, so a full inventory
                    // simply gets no chest.
                    player.getInventory().addItem(FunnyChest);
                }
            }
        }
    }

    /**
     * Stops a leaving player's effect so nothing stays keyed to a player who is gone. The Player
     * object itself is the map key, so the lookup depends on the same Player instance that started
     * the effect.
     */
    @EventHandler
    public void OnPlayerLeft(PlayerQuitEvent e) {
        Player player = e.getPlayer();

        // containsKey guards the call, so StopEffect is skipped for players who never chose an
        // effect and for those whose entries a reload has cleared.
        if (Maths.effectTasks.containsKey(player)) {
            Maths.StopEffect(player);
        }
    }

    /**
     * Handles every click, with or without an item. It rebuilds the reference chest on each call
     * and opens the main menu only when the held stack equals it. The event is cancelled so the
     * real ender chest is neither placed nor opened.
     */
    @EventHandler
    public void OnPlayerInteract(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        Action action = e.getAction();
        // getItem() is null for an empty hand; this is checked below before item is used.
        ItemStack item = e.getItem();
        //Location à utiliser pour les sons (etc...)
        Location loc = player.getLocation();

        //Création du coffre FunnyEffect
        ItemStack FunnyChest = new ItemStack(Material.ENDER_CHEST);
        // The stack and its meta are built before the early returns, because the two equality
        // checks below need both objects. Physical and empty-hand events simply discard them.
        ItemMeta FunnyChestMeta = FunnyChest.getItemMeta();
        FunnyChestMeta.setDisplayName(config.Chest.replace("&", "§"));
        FunnyChest.setItemMeta(FunnyChestMeta);

        //On ignore les interactions physiques et les mains vides
        if (action == Action.PHYSICAL) {
            // PHYSICAL covers stepping on pressure plates, tripwires and farmland, none of which
            // should open a menu.
            return;
        }
        else {
            // Both null and AIR count as an empty hand. Returning here keeps item.equals below
            // from being called on null.
            if (item == null || item.getType() == Material.AIR) {
                return;
            }
        }
        //Seul le coffre FunnyEffect ouvre le menu
        if (item.equals(FunnyChest)) {
            // The event is cancelled before the meta check, so both branches keep the chest from
            // being placed or opened.
            e.setCancelled(true);
            //Permet aussi de vérifer que l'item possède bien un nom d'objet personnalisé (et donc ne soit pas juste un coffre ender)
            if (e.getItem().getItemMeta().equals(FunnyChestMeta)) {
                // playSound on the player is heard by that player only, at pitch 0.8. The menu
                // opens next, and the sparks then appear at loc, the position captured before the
                // menu opened.
                player.playSound(loc, Sound.CHEST_OPEN, 1, 0.8f);
                MainMenu.MainMenu(player);
                ParticleEffect.FIREWORKS_SPARK.display(loc, 0, 0, 0, 0.2F, 20);
            } else {
                // Reached when the held stack equals the reference chest but its meta object does
                // not equal the freshly built meta. The player then gets the permission message
                // and no menu.
                player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
            }
        }
    }

    /**
     * Recognises the plugin's menus by title only, cancels the click, then dispatches on the
     * clicked item's material and display name. Each effect entry tests a display name together
     * with a menu title, so the same material starts different effects in different menus.
     */
    @EventHandler
    public void OnClicInventory(InventoryClickEvent e) {
        //Dans le cas où l'inventaire ouvert n'est pas l'un des menus du plugin, on return
        if (!e.getInventory().getName().equals(config.MainTitle.replace("&", "§"))
                && !e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))
                && !e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))
                && !e.getInventory().getName().equals(config.AtomTitle.replace("&", "§"))
                && !e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
            // A click in any inventory whose title matches none of the five converted titles is
            // left untouched. getInventory() reads the top inventory of the view, so clicks in the
            // player's own slots below an open menu also pass this check and are cancelled.
            return;
        }

        //Déclaration de la constante player (utilisée pour récuperer le joueur qui effectue le clic)
        final Player player = (Player) e.getWhoClicked();

        //Cancel l'évenement afin d'empêcher le déplacement d'items dans les menus
        e.setCancelled(true);

        //Si le clic se fait sur un emplacement vide, on ferme le menu
        if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().hasItemMeta()) {
            // Closes the menu on an empty slot, on an air item and on an item with no meta. The
            // hasItemMeta test also means getItemMeta() below returns meta for every case of the
            // switch.
            player.closeInventory();
            player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 0.8f);
            return;
        }

        //Sélection de la case ciblée
        switch (e.getCurrentItem().getType()) {

            //EFFET DE FONTAINE D'EAU
            case WATER_BUCKET: {
                // Each effect is guarded by "fe.*" or its own node of the form
                // fe.<effect>.<shape>; the name and title check selects the effect, the
                // permission inside only gates it.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleWater.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    // With neither permission node, the menu still closes and the permission
                    // message is sent, but Filtre is not called and Maths is not touched. On
                    // success the order is: start the effect, confirm in chat, play the sound,
                    // close the menu.
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.water.circle")) {
                        // Particles are passed to Filtre as plain strings, unlike the
                        // ParticleEffect constant used when the chest opens. A misspelt name is
                        // therefore not caught by the compiler.
                        Filtre.Filtre(player, 0, "DRIP_WATER", 0.4f, EffectType.CERCLE);
                        // Prefix and message are converted separately and then joined. In chat, a
                        // colour set at the end of the prefix carries over into the message.
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.WATER, 1, 1);
                        player.closeInventory();
                    } else {
                        // The denial path closes the menu first and then sends the message, so the
                        // text arrives in chat after the inventory is gone.
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                // Uses the same particle and numbers as the circle water entry; only the title,
                // the EffectType and the permission node differ.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineWater.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.water.line")) {
                        Filtre.Filtre(player, 0, "DRIP_WATER", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.WATER, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.HelixWater.replace("&", "§")) && e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.water.helix")) {
                        // Every helix call in this switch passes 0 as the fourth argument, and
                        // every circle, line and atom call passes 0.4f. A new helix entry should
                        // keep that split.
                        Filtre.Filtre(player, 0, "DRIP_WATER", 0, EffectType.HELIX);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.WATER, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                // Atom and circle water share the same numbers, 0 and 0.4f, and are told apart
                // only by menu title and EffectType.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.AtomWater.replace("&", "§")) && e.getInventory().getName().equals(config.AtomTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.water.atom")) {
                        Filtre.Filtre(player, 0, "DRIP_WATER", 0.4f, EffectType.ATOM);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.WATER, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                // Without this break, control would fall into the note case and test note names
                // against the clicked bucket.
                break;
            }
            //EFFET DE NOTES
            case RECORD_10: {
                // The note group offers only Circle and Line.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleNote.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    // Both note entries pass 1 as the second argument, and they are the only calls
                    // that use 1. Most other effects pass 0.
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.note.circle")) {
                        Filtre.Filtre(player, 1, "NOTE", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.NOTE_PLING, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineNote.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.note.line")) {
                        Filtre.Filtre(player, 1, "NOTE", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.NOTE_PLING, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                // Each case ends with a break, so at most one material case runs per click.
                break;
            }
            //EFFET D'ETOILE DE NETHER
            case NETHER_STAR: {
                // The nether star stands for firework sparks in the circle, helix and line menus.
                // No atom title is tested, so a star clicked in the atom menu matches nothing and
                // the menu stays open with the click cancelled.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleSpark.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.spark.circle")) {
                        Filtre.Filtre(player, 0, "FIREWORKS_SPARK", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        // Pitch 0.5 lowers the launch sound, and all three spark entries use it.
                        player.playSound(player.getLocation(), Sound.FIREWORK_LAUNCH, 1, 0.5f);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.HelixSpark.replace("&", "§")) && e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.spark.helix")) {
                        Filtre.Filtre(player, 0, "FIREWORKS_SPARK", 0, EffectType.HELIX);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.FIREWORK_LAUNCH, 1, 0.5f);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineSpark.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.spark.line")) {
                        // Line spark passes 0.04f as the second argument where its circle and
                        // helix siblings pass 0. The same 0.04f appears on the line entries of
                        // smoke, happy, fire, star, witch, splash, cloud and snow.
                        Filtre.Filtre(player, 0.04f, "FIREWORKS_SPARK", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.FIREWORK_LAUNCH, 1, 0.5f);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                break;
            }
            //EFFET D'INVOCATION DE POTION MAGIQUE
            case POTION: {
                // Potions map to the MOB_SPELL particle with 2 as the second argument, a value
                // shared only with the rainbow entries. Only the circle and line menus are tested
                // here.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CirclePotion.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.potion.circle")) {
                        Filtre.Filtre(player, 2, "MOB_SPELL", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.ZOMBIE_HURT, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LinePotion.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.potion.line")) {
                        // Keeps 2 on the line entry as well, unlike sparks or smoke, whose line
                        // entries switch to 0.04f.
                        Filtre.Filtre(player, 2, "MOB_SPELL", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.ZOMBIE_HURT, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                break;
            }
            //EFFET DE FUMEE
            case SULPHUR: {
                // Gunpowder (SULPHUR) selects SMOKE in all four shape menus, each entry under its
                // own fe.smoke node.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleSmoke.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.smoke.circle")) {
                        Filtre.Filtre(player, 0, "SMOKE", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.FIRE_IGNITE, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.HelixSmoke.replace("&", "§")) && e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.smoke.helix")) {
                        Filtre.Filtre(player, 0, "SMOKE", 0, EffectType.HELIX);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.FIRE_IGNITE, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineSmoke.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.smoke.line")) {
                        // As with sparks, only the line entry changes the second argument, here to
                        // 0.04f; circle, helix and atom keep 0.
                        Filtre.Filtre(player, 0.04f, "SMOKE", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.FIRE_IGNITE, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.AtomSmoke.replace("&", "§")) && e.getInventory().getName().equals(config.AtomTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.smoke.atom")) {
                        // Atom smoke uses the same numbers as circle smoke, 0 and 0.4f.
                        Filtre.Filtre(player, 0, "SMOKE", 0.4f, EffectType.ATOM);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.FIRE_IGNITE, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                break;
            }
            //EFFET DE GRAINS DE BLE
            //(HAPPY VILLAGER)
            case SEEDS: {
                // Seeds select HAPPY_VILLAGER in all four menus. Circle, helix and atom pass 0 as
                // the second argument, and line passes 0.04f.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleHappy.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.happy.circle")) {
                        Filtre.Filtre(player, 0, "HAPPY_VILLAGER", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.VILLAGER_YES, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.HelixHappy.replace("&", "§")) && e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.happy.helix")) {
                        Filtre.Filtre(player, 0, "HAPPY_VILLAGER", 0, EffectType.HELIX);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.VILLAGER_YES, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineHappy.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.happy.line")) {
                        Filtre.Filtre(player, 0.04f, "HAPPY_VILLAGER", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.VILLAGER_YES, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.AtomHappy.replace("&", "§")) && e.getInventory().getName().equals(config.AtomTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.happy.atom")) {
                        Filtre.Filtre(player, 0, "HAPPY_VILLAGER", 0.4f, EffectType.ATOM);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.VILLAGER_YES, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));;
                    }
                }
                break;
            }
            //EFFET DE BOULE DE FEU
            case FIRE: {
                // Fire selects FLAME with the same pattern as happy villager: the second argument
                // is 0 everywhere except 0.04f on the line entry.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleFire.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.fire.circle")) {
                        Filtre.Filtre(player, 0, "FLAME", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.GHAST_FIREBALL, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.HelixFire.replace("&", "§")) && e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.fire.helix")) {
                        Filtre.Filtre(player, 0, "FLAME", 0, EffectType.HELIX);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.GHAST_FIREBALL, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineFire.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.fire.line")) {
                        Filtre.Filtre(player, 0.04f, "FLAME", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.GHAST_FIREBALL, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.AtomFire.replace("&", "§")) && e.getInventory().getName().equals(config.AtomTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.fire.atom")) {
                        Filtre.Filtre(player, 0, "FLAME", 0.4f, EffectType.ATOM);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.GHAST_FIREBALL, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));;
                    }
                }
                break;
            }
            //EFFET DE VILLAGEOIS EN COLERE
            case BLAZE_POWDER: {
                // Blaze powder selects ANGRY_VILLAGER in the circle and line menus only. Unlike
                // most line entries, line angry keeps 0 as its second argument.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleAngry.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.angry.circle")) {
                        Filtre.Filtre(player, 0, "ANGRY_VILLAGER", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.VILLAGER_NO, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineAngry.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.angry.line")) {
                        Filtre.Filtre(player, 0, "ANGRY_VILLAGER", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.VILLAGER_NO, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));;
                    }
                }
                break;
            }
            //EFFET DE LAVE LIQUIDE
            case LAVA_BUCKET: {
                // Lava bucket selects DRIP_LAVA in all four menus, and every lava entry, line
                // included, passes 0 as the second argument.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleLava.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.lava.circle")) {
                        Filtre.Filtre(player, 0, "DRIP_LAVA", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.LAVA_POP, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineLava.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.lava.line")) {
                        Filtre.Filtre(player, 0, "DRIP_LAVA", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.LAVA_POP, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.HelixLava.replace("&", "§")) && e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.lava.helix")) {
                        Filtre.Filtre(player, 0, "DRIP_LAVA", 0, EffectType.HELIX);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.LAVA_POP, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.AtomLava.replace("&", "§")) && e.getInventory().getName().equals(config.AtomTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.lava.atom")) {
                        Filtre.Filtre(player, 0, "DRIP_LAVA", 0.4f, EffectType.ATOM);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.LAVA_POP, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));;
                    }
                }
                break;
            }
            //EFFET DE SANG
            case REDSTONE: {
                // Redstone selects RED_DUST with 0 as the second argument. The rainbow entries
                // under INK_SACK reuse the same particle name with 2, so the two effects differ in
                // the Filtre call only by that number.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleBlood.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.blood.circle")) {
                        Filtre.Filtre(player, 0, "RED_DUST", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.HORSE_DEATH, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.HelixBlood.replace("&", "§")) && e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.blood.helix")) {
                        Filtre.Filtre(player, 0, "RED_DUST", 0, EffectType.HELIX);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.HORSE_DEATH, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineBlood.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.blood.line")) {
                        Filtre.Filtre(player, 0, "RED_DUST", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.HORSE_DEATH, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.AtomBlood.replace("&", "§")) && e.getInventory().getName().equals(config.AtomTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.blood.atom")) {
                        Filtre.Filtre(player, 0, "RED_DUST", 0.4f, EffectType.ATOM);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.HORSE_DEATH, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                break;
            }
            //EFFET DE TABLE D'ENCHANTEMENT
            case ENCHANTMENT_TABLE: {
                // Enchantment table selects the particle of the same name in all four menus.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleEnchant.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.enchant.circle")) {
                        Filtre.Filtre(player, 0, "ENCHANTMENT_TABLE", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.PORTAL_TRAVEL, 1, 2);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.HelixEnchant.replace("&", "§")) && e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.enchant.helix")) {
                        Filtre.Filtre(player, 0, "ENCHANTMENT_TABLE", 0, EffectType.HELIX);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.PORTAL_TRAVEL, 1, 2);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineEnchant.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.enchant.line")) {
                        // The line entry passes 0.1f instead of the 0.04f most line entries use;
                        // only line ender shares that value.
                        Filtre.Filtre(player, 0.1f, "ENCHANTMENT_TABLE", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.PORTAL_TRAVEL, 1, 2);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.AtomEnchant.replace("&", "§")) && e.getInventory().getName().equals(config.AtomTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.enchant.atom")) {
                        Filtre.Filtre(player, 0, "ENCHANTMENT_TABLE", 0.4f, EffectType.ATOM);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.PORTAL_TRAVEL, 1, 2);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));;
                    }
                }
                break;
            }
            //EFFET DE PORTAIL ENDER
            case EYE_OF_ENDER: {
                // Eye of ender selects PORTAL in the circle, helix and line menus; no atom title
                // is tested.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleEnder.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.ender.circle")) {
                        Filtre.Filtre(player, 0, "PORTAL", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 0);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.HelixEnder.replace("&", "§")) && e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.ender.helix")) {
                        // The only helix entry with a non-zero second argument, 0.04f. Its fourth
                        // argument is still 0, like every helix call.
                        Filtre.Filtre(player, 0.04f, "PORTAL", 0, EffectType.HELIX);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 0);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineEnder.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.ender.line")) {
                        // Shares 0.1f with line enchant, the only two entries using that value.
                        Filtre.Filtre(player, 0.1f, "PORTAL", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 0);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));;
                    }
                }
                break;
            }
            //EFFET DE SUCRE EN POUDRE INSTANTANE
            case SUGAR: {
                // Sugar selects INSTANT_SPELL, named star in both the config fields and the
                // permission nodes. Only the circle, helix and line menus are tested.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleStar.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.star.circle")) {
                        Filtre.Filtre(player, 0, "INSTANT_SPELL", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.GLASS, 1, 1.5f);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.HelixStar.replace("&", "§")) && e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.star.helix")) {
                        Filtre.Filtre(player, 0, "INSTANT_SPELL", 0, EffectType.HELIX);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.GLASS, 1, 1.5f);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineStar.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.star.line")) {
                        Filtre.Filtre(player, 0.04f, "INSTANT_SPELL", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.GLASS, 1, 1.5f);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));;
                    }
                }
                break;
            }
            //EFFET DE COUP CRITIQUE MAGIQUE
            case DIAMOND_SWORD: {
                // Diamond sword selects MAGIC_CRIT. The permission nodes spell the effect magecrit
                // while the config fields say MagicCrit, so both spellings must be kept when
                // either side is edited.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleMagicCrit.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.magecrit.circle")) {
                        Filtre.Filtre(player, 0, "MAGIC_CRIT", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.HURT_FLESH, 1, 2);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.HelixMagicCrit.replace("&", "§")) && e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.magecrit.helix")) {
                        Filtre.Filtre(player, 0, "MAGIC_CRIT", 0, EffectType.HELIX);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.HURT_FLESH, 1, 2);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineMagicCrit.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.magecrit.line")) {
                        // Line magic crit and line crit pass 0.05f, and they are the only entries
                        // with that value.
                        Filtre.Filtre(player, 0.05f, "MAGIC_CRIT", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.HURT_FLESH, 1, 2);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.AtomMagicCrit.replace("&", "§")) && e.getInventory().getName().equals(config.AtomTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.magecrit.atom")) {
                        Filtre.Filtre(player, 0, "MAGIC_CRIT", 0.4f, EffectType.ATOM);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.HURT_FLESH, 1, 2);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));;
                    }
                }
                break;
            }
            //EFFET D'EPEE EN FER
            case IRON_SWORD: {
                // Iron sword selects CRIT with the same numbers as magic crit. Both play
                // HURT_FLESH, at pitch 0 here against 2 for magic crit.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleCrit.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.crit.circle")) {
                        Filtre.Filtre(player, 0, "CRIT", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.HURT_FLESH, 1, 0);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.HelixCrit.replace("&", "§")) && e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.crit.helix")) {
                        Filtre.Filtre(player, 0, "CRIT", 0, EffectType.HELIX);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.HURT_FLESH, 1, 0);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineCrit.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.crit.line")) {
                        Filtre.Filtre(player, 0.05f, "CRIT", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.HURT_FLESH, 1, 0);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.AtomCrit.replace("&", "§")) && e.getInventory().getName().equals(config.AtomTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.crit.atom")) {
                        Filtre.Filtre(player, 0, "CRIT", 0.4f, EffectType.ATOM);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.HURT_FLESH, 1, 0);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));;
                    }
                }
                break;
            }
            //EFFETS DE SORCIERE, D'EAU ET ARC EN CIEL (colorants)
            case INK_SACK: {
                // Dye items carry three effects, witch, splash and rainbow, so up to nine name and
                // title pairs are tested here. Several pairs share a title, for example three
                // circle entries, and are told apart only by display name. If two of them were
                // configured with the same name, both branches would run in the order written.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleWitch.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.witch.circle")) {
                        Filtre.Filtre(player, 0, "WITCH_MAGIC", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.GLASS, 1, 0);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineWitch.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.witch.line")) {
                        // Line witch passes 0.04f as the second argument, while circle witch
                        // passes 0. No helix or atom witch entry is tested.
                        Filtre.Filtre(player, 0.04f, "WITCH_MAGIC", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.GLASS, 1, 0);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleSplash.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.splash.circle")) {
                        // Splash uses the WAKE particle and the DRINK sound in all four menus.
                        Filtre.Filtre(player, 0, "WAKE", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.DRINK, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.HelixSplash.replace("&", "§")) && e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.splash.helix")) {
                        Filtre.Filtre(player, 0, "WAKE", 0, EffectType.HELIX);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.DRINK, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineSplash.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.splash.line")) {
                        // Like most line entries, line splash passes 0.04f where its circle, helix
                        // and atom siblings pass 0.
                        Filtre.Filtre(player, 0.04f, "WAKE", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.DRINK, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.AtomSplash.replace("&", "§")) && e.getInventory().getName().equals(config.AtomTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.splash.atom")) {
                        Filtre.Filtre(player, 0, "WAKE", 0.4f, EffectType.ATOM);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.DRINK, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleRainbow.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.rainbow.circle")) {
                        // Rainbow is RED_DUST with 2 as the second argument, the same particle the
                        // blood entries use with 0. It has circle, line and atom entries but no
                        // helix entry.
                        Filtre.Filtre(player, 2, "RED_DUST", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.FIREWORK_TWINKLE, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineRainbow.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.rainbow.line")) {
                        Filtre.Filtre(player, 2, "RED_DUST", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.FIREWORK_TWINKLE, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.AtomRainbow.replace("&", "§")) && e.getInventory().getName().equals(config.AtomTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.rainbow.atom")) {
                        Filtre.Filtre(player, 2, "RED_DUST", 0.4f, EffectType.ATOM);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.FIREWORK_TWINKLE, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));;
                    }
                }
                break;
            }
            //EFFET DE COEUR
            case DOUBLE_PLANT: {
                // Double plant selects HEART in the circle and line menus only, and both entries
                // pass 0 as the second argument.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleHeart.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.heart.circle")) {
                        Filtre.Filtre(player, 0, "HEART", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.CAT_MEOW, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineHeart.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.heart.line")) {
                        Filtre.Filtre(player, 0, "HEART", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.CAT_MEOW, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));;
                    }
                }
                break;
            }
            //EFFET DE NUAGES
            case WEB: {
                // Cobweb selects CLOUD in the circle and line menus. The line entry passes 0.04f
                // and plays PORTAL_TRIGGER at pitch 0, as the circle entry does.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleCloud.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.cloud.circle")) {
                        Filtre.Filtre(player, 0, "CLOUD", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.PORTAL_TRIGGER, 1, 0);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineCloud.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.cloud.line")) {
                        Filtre.Filtre(player, 0.04f, "CLOUD", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.PORTAL_TRIGGER, 1, 0);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));;
                    }
                }
                break;
            }
            //EFFET DE NEIGE
            case SNOW_BALL: {
                // Snowball selects SNOW_SHOVEL in the circle, helix and line menus; no atom title
                // is tested.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.CircleSnow.replace("&", "§")) && e.getInventory().getName().equals(config.CircleTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.snow.circle")) {
                        Filtre.Filtre(player, 0, "SNOW_SHOVEL", 0.4f, EffectType.CERCLE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.DIG_SNOW, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.HelixSnow.replace("&", "§")) && e.getInventory().getName().equals(config.HelixTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.snow.helix")) {
                        Filtre.Filtre(player, 0, "SNOW_SHOVEL", 0, EffectType.HELIX);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.DIG_SNOW, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));
                    }
                }

                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.LineSnow.replace("&", "§")) && e.getInventory().getName().equals(config.LineTitle.replace("&", "§"))) {
                    if (player.hasPermission("fe.*") || player.hasPermission("fe.snow.line")) {
                        Filtre.Filtre(player, 0.04f, "SNOW_SHOVEL", 0.4f, EffectType.LINE);
                        player.sendMessage(config.Prefix.replace("&", "§") + config.EffectEnabled.replace("&", "§"));
                        player.playSound(player.getLocation(), Sound.DIG_SNOW, 1, 1);
                        player.closeInventory();
                    } else {
                        player.closeInventory();
                        player.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));;
                    }
                }
                // The effect cases end here. The cases below handle navigation and decoration
                // rather than particles.
                break;
            }

            //Menu Principal
            case SLIME_BALL: {
                //Affichage du CircleMenu
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.MainCircle.replace("&", "§")) && e.getInventory().getName().equals(config.MainTitle.replace("&", "§"))) {
                    // Slime balls lead from the main menu to the four shape submenus. The title
                    // check limits them to the main menu, so a slime ball clicked in a submenu
                    // matches nothing and leaves it open.
                    CircleMenu.CircleMenu(player);
                    // Navigation, close, stop and back sounds play at volume 2, while the effect
                    // confirmations play at 1.
                    player.playSound(player.getLocation(), Sound.CLICK, 2, 1f);
                }
                //Affichage du LineMenu
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.MainLine.replace("&", "§")) && e.getInventory().getName().equals(config.MainTitle.replace("&", "§"))) {
                    LineMenu.LineMenu(player);
                    player.playSound(player.getLocation(), Sound.CLICK, 2, 1f);
                }
                //Affichage du AtomMenu
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.MainAtom.replace("&", "§")) && e.getInventory().getName().equals(config.MainTitle.replace("&", "§"))) {
                    AtomMenu.AtomMenu(player);
                    player.playSound(player.getLocation(), Sound.CLICK, 2, 1f);
                }
                //Affichage du HelixMenu
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.MainHelix.replace("&", "§")) && e.getInventory().getName().equals(config.MainTitle.replace("&", "§"))) {
                    HelixMenu.HelixMenu(player);
                    player.playSound(player.getLocation(), Sound.CLICK, 2, 1f);
                }
                break;
            }
            //Case close du menu
            case BOOK: {
                // Unlike the effect entries, close, stop and back test only the display name, not
                // the title, so the same item works in any of the five menus.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.Close.replace("&", "§"))) {
                    player.closeInventory();
                    player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 2, 0.8f);
                }
                break;
            }
            //Case reset de l'effet
            case THIN_GLASS: {
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.Stop.replace("&", "§"))) {
                    // Calls Maths.StopEffect directly, then plays the sound, closes the menu and
                    // sends config.EffectDisabled, in that order.
                    Maths.StopEffect(player);
                    player.playSound(player.getLocation(), Sound.SPLASH2, 2, 1);
                    player.closeInventory();
                    player.sendMessage(config.Prefix.replace("&", "§") + config.EffectDisabled.replace("&", "§"));
                }
                break;
            }

            //Menu Retour
            case BED: {
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(config.Back.replace("&", "§"))) {
                    // Returns to the main menu through MainMenu.MainMenu, the same call used by
                    // the chest and by /fe open.
                    MainMenu.MainMenu(player);
                    player.playSound(player.getLocation(), Sound.CLICK, 2, 1);
                }
                break;
            }

            //En cas de panneaux en verre teinté (décoration des menus)
            case STAINED_GLASS_PANE: {
                // Decoration panes carry a display name of a single space. Clicking one closes the
                // menu, and a pane with any other name does nothing.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(" ")) {
                    player.closeInventory();
                    player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 2, 0.8f);
                }
                break;
            }

            //Tout autre objet ferme le menu
            default: {
                // Any material not listed above closes the menu. The event is already cancelled,
                // so the clicked item stays where it was.
                player.closeInventory();
            }
        }
    }

    //Commandes /fe reload et /fe open
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Null when the command comes from the console: it may reload, while open needs a
        // player.
        Player player = sender instanceof Player ? (Player) sender : null;

        // Accepts the command under either name. Exactly one argument is handled and ends in
        // return true; zero arguments, more than one, or another command name fall through to
        // return false.
        if (cmd.getName().equalsIgnoreCase("funnyeffect") || cmd.getName().equalsIgnoreCase("fe")) {
            if (args.length == 0) {
                // The missing-argument text is fixed after the configured prefix, and control then
                // reaches the return false at the end.
                sender.sendMessage(config.Prefix.replace("&", "§") + "§cNot enough arguments: /fe <arg>");
            } else
                if (args.length == 1) {
                    // The permission test sits in the same condition as the name test. A reload
                    // without fe.command.reload therefore falls to the final else and gets the
                    // permission message, as does any unknown argument.
                    if (args[0].equalsIgnoreCase("reload") && sender.hasPermission("fe.command.reload")) {
                        try {
                            // Reloads the same Config object in place, so every holder of config
                            // sees the new values at once. If load throws, the reload message is
                            // not sent, the tasks below are not cancelled and the map keeps its
                            // entries.
                            config.load();
                            // Every player's task, the sender's included, is cancelled before
                            // the map is cleared.
                            sender.sendMessage(config.Prefix.replace("&", "§") + config.Reload.replace("&", "§"));
                            // The values of Maths.effectTasks are scheduler task IDs, each
                            // cancelled through Bukkit's scheduler. Afterwards no player has an
                            // entry, so the quit handler skips StopEffect for everyone until new
                            // effects are chosen.
                            for (int taskID : Maths.effectTasks.values()) {
                                Bukkit.getScheduler().cancelTask(taskID);
                            }
                            // Clearing after the loop, not inside it, avoids changing the map
                            // while its values view is being iterated.
                            Maths.effectTasks.clear();
                        } catch (InvalidConfigurationException e) {
                            // The stack trace goes to standard error, and the notice goes to
                            // whoever issued the reload, console or player.
                            e.printStackTrace();
                            sender.sendMessage("§a[§eFunnyEffect§a]§c error will disable configuration file!");
                        }
                    } else if (args[0].equalsIgnoreCase("open") && player != null && player.hasPermission("fe.command.open")) {
                        // player is non-null here because the condition tested it. Console use of
                        // open fails that test and reaches the permission message instead.
                        MainMenu.MainMenu(player);
                        // Volume 10 makes the open sound carry farther than the 1 used when the
                        // chest is clicked, though only this player hears it.
                        player.playSound(player.getLocation(), Sound.CHEST_OPEN, 10, 0.8f);
                    } else {
                        // Unknown arguments, missing permissions and open from the console all get
                        // this one message.
                        sender.sendMessage(config.Prefix.replace("&", "§") + config.PermissionMessage.replace("&", "§"));;
                    }
                    // Returning true for every one-argument call keeps Bukkit from printing the
                    // command's usage text.
                    return true;
                }
        }
        // Returning false makes Bukkit show the usage text defined for the command, after the
        // missing-argument message when no argument was given.
        return false;
    }
}
