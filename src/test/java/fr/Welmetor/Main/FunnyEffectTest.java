/*
 * Tests drive the plugin end to end through a StandInServer: enable() builds a fresh server and
 * loads the compiled plugin with a temporary plugins folder, then each test joins players with
 * chosen permissions, right-clicks, ticks and clicks slots, and checks what the players received,
 * the console lines, the open inventory and the particles the world recorded. The config file has
 * to be written by writeConfig before enable(), because the plugin reads it while loading. The
 * server field is only set by enable(), so every test calls it first. Particles are read one tick
 * at a time through nextTick(), which clears the world's list before ticking.
 */
package fr.Welmetor.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld.Particle;

/**
 * Each test loads the plugin from target/classes as the stand-in server does, then plays it as
 * players would.
 */
public class FunnyEffectTest {
    /**
     * The config default '&3Funny&4Effect &5&l>> &r' (see the first enable test) with every &
     * turned into §; chat lines in received carry a "message: " prefix, and sounds are logged as
     * "sound NAME volume pitch".
     */
    private static final String PREFIX = "§3Funny§4Effect §5§l>> §r";
    private static final String ENABLED = "message: " + PREFIX + "§aYour effect is now Enabled !";
    private static final String NO_PERMISSION = "message: " + PREFIX + "§cYou don't have the permission.";
    private static final String CHEST = "§3Funny§4Chest §8- §7Right Click !";
    /**
     * Title of the main menu, which both the chest and "/fe open" open.
     */
    private static final String MAIN = "§3Funny§4Chest §8- §5Main Menu";
    /** Buttons of the main menu, and Fire in the Circle, Line and Helix menus and in the Atom menu. */
    private static final int HELIX = 13, CIRCLE = 20, LINE = 24, ATOM = 31, FIRE = 12, FIRE_IN_ATOM = 10;

    /**
     * Gives each test a new empty folder, so config.yml is absent unless the test writes one
     * before enable().
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    /**
     * Null until enable() runs; join, use, click and tick all go through it.
     */
    private StandInServer server;

    /**
     * The plugin's data folder is "FunnyEffect" under the plugins root, and the tests read and
     * write its config.yml there.
     */
    private File config() {
        return new File(plugins.getRoot(), "FunnyEffect/config.yml");
    }

    private void writeConfig(String yaml) throws Exception {
        // The data folder does not exist yet before the first enable, so it is created here before
        // writing the file.
        config().getParentFile().mkdirs();
        Files.write(config().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
    }

    private void enable() throws Exception {
        // Console output goes to a byte stream that no test reads; the console checks use
        // server.consoleMessages instead.
        server = new StandInServer(new PrintStream(new ByteArrayOutputStream(), true, "UTF-8"));
        // Loads the plugin from target/classes, so the main classes must be compiled before these
        // tests run.
        server.load(new File("target/classes"), plugins.getRoot());
    }

    /** A player who got the chest on join, with these permissions too. */
    private StandInPlayer chestHolder(String... permissions) {
        // fe.ItemOnJoin goes at index 0, followed by the extra permissions; for example
        // chestHolder("fe.*") joins with {"fe.ItemOnJoin", "fe.*"}.
        String[] all = new String[permissions.length + 1];
        all[0] = "fe.ItemOnJoin";
        System.arraycopy(permissions, 0, all, 1, permissions.length);
        return server.join("Steve", all);
    }

    /** Opens the main menu with the chest, then a sub-menu, then clicks an effect in it. */
    private void pick(StandInPlayer player, int menu, int effect) {
        // Five ticks pass between opening the main menu and clicking, the same wait the main-menu
        // test gives before it reads the slots; the refreshing test shows that ticks fill open
        // menus.
        server.use(player);
        server.tick(5);
        server.click(player, menu);
        server.click(player, effect);
    }

    private List<Particle> nextTick() {
        // Clearing first keeps only this tick's particles, and the copy keeps the result intact
        // when a later call clears the world's list again.
        server.world.particles.clear();
        server.tick(1);
        return new ArrayList<>(server.world.particles);
    }

    /**
     * Callers pass only filled slots, since an empty slot has no item meta to read.
     */
    private static String name(ItemStack item) {
        return item.getItemMeta().getDisplayName();
    }

    // 1. Enable

    @Test
    public void firstEnableWritesEveryOptionNestedUnderTheHeader() throws Exception {
        enable();
        String written = new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8);
        assertTrue(written.startsWith("# FunnyEffect Configuration File\n"));
        // The option named "Option.Number Of Particle.Circle" is written as three nested sections
        // indented two spaces each, with its default of 5. The circle test relies on that value
        // when it expects 5 particles.
        assertTrue(written.contains("Option:\n  Number Of Particle:\n    Circle: 5\n"));
        assertTrue(written.contains("Prefix: '&3Funny&4Effect &5&l>> &r'"));
        Map<String, Object> options = new Yaml().load(written);
        // SnakeYAML reads the unquoted true back as a Boolean, so the option's default is a
        // boolean.
        assertEquals(true, options.get("Give Item On Join"));
        // The banner line has to match exactly, including its padding spaces.
        assertTrue(server.consoleMessages.contains("              Status: §aEnabled        "));
    }

    @Test
    public void editedValuesAreUsedAndMissingKeysWrittenBackWithTheirDefault() throws Exception {
        // The file sets only the prefix and the main menu title. Every other option is missing and
        // must be filled in with its default when the plugin loads.
        writeConfig("Messages:\n  Prefix: '&6New '\nInventory:\n  Main:\n    Title: '&2Edited'\n");
        enable();
        StandInPlayer player = server.join("Steve", "fe.command.open");
        server.command(player, "fe");
        // Running "fe" with no argument shows the error under the edited prefix, which proves the
        // edited values were read.
        assertEquals("message: §6New §cNot enough arguments: /fe <arg>", player.received.get(0));
        server.command(player, "fe open");
        assertEquals("§2Edited", player.getOpenInventory().getName());
        // The file is read again after enable: the edited prefix is kept, and EffectEnabled, which
        // was absent, now holds its default.
        Map<String, Map<String, Object>> options = new Yaml().load(new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8));
        assertEquals("&6New ", options.get("Messages").get("Prefix"));
        assertEquals("&aYour effect is now Enabled !", options.get("Messages").get("EffectEnabled"));
    }

    @Test
    public void malformedConfigPrintsTheErrorLineAndRegistersNoListener() throws Exception {
        // The flow sequence is never closed, so the YAML cannot be parsed.
        writeConfig("Messages:\n  Prefix: [broken\n");
        enable();
        assertEquals("§a[§eFunnyEffect§a]§c error will disable configuration file!", server.consoleMessages.get(0));
        // The chest would be in slot 0 if the join listener had been registered, so its absence
        // shows that none was.
        assertNull(chestHolder().getInventory().getItem(0));
    }

    @Test
    public void valueOfTheWrongTypeIsAMalformedFile() throws Exception {
        // "maybe" loads as a String, and the option's field holds a boolean. Field.set then throws
        // IllegalArgumentException, which ConfigManager.load rethrows as
        // InvalidConfigurationException, giving the same error line as a file that cannot be
        // parsed.
        writeConfig("Give Item On Join: maybe\n");
        enable();
        assertEquals("§a[§eFunnyEffect§a]§c error will disable configuration file!", server.consoleMessages.get(0));
    }

    // 2. Join

    @Test
    public void joinGivesOneNamedChestToPlayersWithThePermission() throws Exception {
        enable();
        StandInPlayer player = chestHolder();
        ItemStack chest = player.getInventory().getItem(0);
        assertEquals(Material.ENDER_CHEST, chest.getType());
        assertEquals(CHEST, name(chest));
        // Firing the join event a second time for the same player must not put a second chest in
        // slot 1.
        server.callEvent(new PlayerJoinEvent(player));
        assertNull(player.getInventory().getItem(1));
        // Alex has no fe.ItemOnJoin, so his slot 0 stays empty.
        assertNull(server.join("Alex").getInventory().getItem(0));
    }

    @Test
    public void noChestWhenGiveItemOnJoinIsFalse() throws Exception {
        writeConfig("Give Item On Join: false\n");
        enable();
        assertNull(chestHolder().getInventory().getItem(0));
    }

    // 3. Chest

    @Test
    public void chestOpensTheMainMenu() throws Exception {
        enable();
        StandInPlayer player = chestHolder();
        // use() returns the interact event, and the plugin cancels it when it handles the chest.
        assertTrue(server.use(player).isCancelled());
        assertEquals(MAIN, player.getOpenInventory().getName());
        // The chest plays CHEST_OPEN at volume 1.0 and pitch 0.8, while "/fe open" plays it at
        // volume 10.0.
        assertEquals("sound CHEST_OPEN 1.0 0.8", player.received.get(0));
        // Opening the menu shows one burst of 20 firework sparks at speed 0.2.
        Particle spark = server.world.particles.get(0);
        assertEquals(Effect.FIREWORKS_SPARK, spark.effect);
        assertEquals(20, spark.count);
        assertEquals(0.2f, spark.speed, 0);
    }

    @Test
    public void onlyTheNamedChestInHandOpensTheMenu() throws Exception {
        enable();
        StandInPlayer player = chestHolder();
        ItemStack chest = player.getInventory().getItem(0);
        ItemStack book = new ItemStack(Material.BOOK);
        ItemMeta meta = book.getItemMeta();
        meta.setDisplayName(CHEST);
        book.setItemMeta(meta);
        // Each of these fails one check: an ender chest with no name, a book with the right name,
        // and an empty hand. So both the material and the name must match before the menu opens.
        ItemStack[] others = {new ItemStack(Material.ENDER_CHEST), book, null};
        for (ItemStack other : others) {
            player.getInventory().setItem(0, other);
            assertFalse(server.use(player).isCancelled());
        }
        player.getInventory().setItem(0, chest);
        // The named chest does not open the menu on a PHYSICAL action either; only the use() click
        // does.
        assertFalse(server.interact(player, Action.PHYSICAL).isCancelled());
        assertNull(player.getOpenInventory());
        assertTrue(server.world.particles.isEmpty());
    }

    // 4. Main menu

    @Test
    public void mainMenuHoldsTheFourButtonsAndOpensEachSubMenu() throws Exception {
        enable();
        StandInPlayer player = chestHolder();
        server.use(player);
        server.tick(5);
        Inventory main = player.getOpenInventory();
        // The main menu has 45 slots. A null entry means a filler stained glass pane named " ",
        // and any other slot holds a slime ball with the given name.
        String[] buttons = new String[45];
        buttons[HELIX] = "§aHelix Effects";
        buttons[CIRCLE] = "§aCircle Effects";
        buttons[LINE] = "§aLine Effects";
        buttons[ATOM] = "§aAtom Effects";
        for (int slot = 0; slot < 45; slot++) {
            ItemStack item = main.getItem(slot);
            assertEquals(buttons[slot] != null ? Material.SLIME_BALL : Material.STAINED_GLASS_PANE, item.getType());
            assertEquals(buttons[slot] != null ? buttons[slot] : " ", name(item));
        }
        int[] menus = {CIRCLE, LINE, ATOM, HELIX};
        String[] titles = {"§0§lCircle Effect Menu", "§0§lLine Effect Menu", "§0§lAtom Effect Menu", "§0§lHelix Effect Menu"};
        // The number of filled slots in each sub-menu, in the same order as menus. Atom, at index
        // 2, keeps Fire at slot 10 instead of 12.
        int[] items = {22, 22, 13, 17};
        for (int i = 0; i < menus.length; i++) {
            // Clicking a button replaces the main menu with the sub-menu, so the main menu is
            // reopened before each click.
            player.openInventory(main);
            server.click(player, menus[i]);
            Inventory menu = player.getOpenInventory();
            assertEquals(titles[i], menu.getName());
            int filled = 0;
            for (int slot = 0; slot < menu.getSize(); slot++) {
                filled += menu.getItem(slot) != null ? 1 : 0;
            }
            assertEquals(items[i], filled);
            assertEquals("§6Fire Effect", name(menu.getItem(i == 2 ? FIRE_IN_ATOM : FIRE)));
        }
    }

    // 5. Effects

    @Test
    public void circleTurnsATwelfthEachTick() throws Exception {
        enable();
        StandInPlayer player = chestHolder("fe.*");
        pick(player, CIRCLE, FIRE);
        assertTrue(player.received.contains(ENABLED));
        assertTrue(player.received.contains("sound GHAST_FIREBALL 1.0 1.0"));
        assertNull(player.getOpenInventory());
        // NaN marks the first tick, which has no earlier angle to compare with.
        double last = Double.NaN;
        for (int i = 0; i < 3; i++) {
            List<Particle> points = nextTick();
            assertEquals(1, points.size());
            Particle p = points.get(0);
            assertEquals(Effect.FLAME, p.effect);
            assertEquals(5, p.count);
            assertEquals(66.2, p.y, 1e-6);
            // Each tick's one flame lies 0.4 from (0.5, 0.5) in x and z, at height 66.2.
            assertEquals(0.4, Math.hypot(p.x - 0.5, p.z - 0.5), 1e-6);
            double angle = Math.atan2(p.z - 0.5, p.x - 0.5);
            if (!Double.isNaN(last)) {
                // Each tick the angle must grow by π/6, which is 360°/12, or about 0.5236 radians;
                // for example 0.0, then 0.5236, then 1.0472.
                assertEquals(Math.PI / 6, angle - last, 1e-9);
            }
            last = angle;
        }
    }

    @Test
    public void lineStaysAboveThePlayerAndReplacesTheCircle() throws Exception {
        enable();
        StandInPlayer player = chestHolder("fe.*");
        pick(player, CIRCLE, FIRE);
        // Picking Line after Circle leaves one particle per tick, so the circle has stopped.
        pick(player, LINE, FIRE);
        for (int i = 0; i < 2; i++) {
            List<Particle> points = nextTick();
            assertEquals(1, points.size());
            assertEquals(64.3, points.get(0).y, 1e-6);
            assertEquals(0.5, points.get(0).x, 0);
            assertEquals(5, points.get(0).count);
        }
    }

    @Test
    public void atomDrawsItsNucleusAndThreeOrbits() throws Exception {
        enable();
        StandInPlayer player = chestHolder("fe.*");
        pick(player, ATOM, FIRE_IN_ATOM);
        assertTrue(player.received.contains(ENABLED));
        List<Particle> points = nextTick();
        // 25 particles per tick: the first 10 lie 0.2 from (0.5, 67, 0.5) as the nucleus, and the
        // next 15 lie 0.8 away, three orbits of five points each.
        assertEquals(10 + 5 * 3, points.size());
        for (int i = 0; i < points.size(); i++) {
            Particle p = points.get(i);
            double distance = Math.sqrt(Math.pow(p.x - 0.5, 2) + Math.pow(p.y - 67, 2) + Math.pow(p.z - 0.5, 2));
            assertEquals(i < 10 ? 0.2 : 0.8, distance, 1e-6);
            assertEquals(1, p.count);
        }
    }

    @Test
    public void helixRisesFromTheFeetToAboveTheHead() throws Exception {
        enable();
        StandInPlayer player = chestHolder("fe.*");
        pick(player, HELIX, FIRE);
        assertTrue(player.received.contains(ENABLED));
        List<Particle> points = nextTick();
        // A delta of 1 accepts anywhere from 34 to 36 points.
        assertEquals(35, points.size(), 1);
        double low = Double.MAX_VALUE, high = 0;
        for (Particle p : points) {
            assertEquals(20, p.count);
            low = Math.min(low, p.y);
            high = Math.max(high, p.y);
        }
        // The helix runs from about 64.3 (within 0.05) up to about 67.7 (within 0.15).
        assertEquals(64.3, low, 0.05);
        assertEquals(67.7, high, 0.15);
    }

    // 6. Permissions

    @Test
    public void withoutPermissionNoEffectStarts() throws Exception {
        enable();
        StandInPlayer player = chestHolder();
        pick(player, CIRCLE, FIRE);
        // A refused pick sends NO_PERMISSION, closes the menu and starts no effect.
        assertTrue(player.received.contains(NO_PERMISSION));
        assertFalse(player.received.contains(ENABLED));
        assertNull(player.getOpenInventory());
        assertTrue(nextTick().isEmpty());
    }

    @Test
    public void aShapesOwnNodeStartsThatShapeOnly() throws Exception {
        enable();
        // fe.fire.line starts only the line: the circle pick is refused, the line pick starts, and
        // NO_PERMISSION appears exactly once, for the circle attempt.
        StandInPlayer player = chestHolder("fe.fire.line");
        pick(player, CIRCLE, FIRE);
        assertTrue(nextTick().isEmpty());
        pick(player, LINE, FIRE);
        assertTrue(player.received.contains(ENABLED));
        assertEquals(64.3, nextTick().get(0).y, 1e-6);
        assertEquals(1, Collections.frequency(player.received, NO_PERMISSION));
        // Having fe.fire.atom does not grant the circle either.
        StandInPlayer atomOnly = server.join("Alex", "fe.ItemOnJoin", "fe.fire.atom");
        pick(atomOnly, CIRCLE, FIRE);
        assertEquals(NO_PERMISSION, atomOnly.received.get(atomOnly.received.size() - 1));
        assertNull(atomOnly.getOpenInventory());
    }

    // 7. Navigation

    @Test
    public void stopEndsTheEffectAndBackReopensTheMainMenu() throws Exception {
        enable();
        StandInPlayer player = chestHolder("fe.*");
        pick(player, CIRCLE, FIRE);
        server.use(player);
        server.tick(5);
        server.click(player, CIRCLE);
        // Slot 49 of a sub-menu stops the effect, sends the Disabled message and closes the menu.
        server.click(player, 49);
        assertEquals("message: " + PREFIX + "§6Your effect is now Disabled !", player.received.get(player.received.size() - 1));
        assertNull(player.getOpenInventory());
        assertTrue(nextTick().isEmpty());
        server.use(player);
        server.tick(5);
        server.click(player, CIRCLE);
        // Slot 45 of a sub-menu goes back to the main menu.
        server.click(player, 45);
        assertEquals(MAIN, player.getOpenInventory().getName());
    }

    @Test
    public void closePaneAndEmptySlotCloseTheMenu() throws Exception {
        enable();
        StandInPlayer player = chestHolder();
        // Three cases: slot 53 of the circle menu, slot 0 of the circle menu, and slot 0 of the
        // main menu. Each click must be cancelled, and each case must end with no inventory open.
        int[][] clicks = {{CIRCLE, 53}, {CIRCLE, 0}, {0}};
        for (int[] slots : clicks) {
            server.use(player);
            server.tick(5);
            for (int slot : slots) {
                assertTrue(server.click(player, slot).isCancelled());
            }
            assertNull(player.getOpenInventory());
        }
    }

    @Test
    public void closedMenusStopRefreshingTheirSlots() throws Exception {
        enable();
        StandInPlayer player = chestHolder();
        // For each of these menus the test closes the sub-menu with slot 53, empties both
        // inventories, then ticks five times. Both must still be empty afterwards, so nothing
        // refills a menu once it is closed.
        for (int menu : new int[] {CIRCLE, LINE, ATOM}) {
            server.use(player);
            server.tick(5);
            Inventory main = player.getOpenInventory();
            server.click(player, menu);
            Inventory sub = player.getOpenInventory();
            server.click(player, 53);
            for (Inventory closed : new Inventory[] {main, sub}) {
                for (int slot = 0; slot < closed.getSize(); slot++) {
                    closed.setItem(slot, null);
                }
            }
            server.tick(5);
            for (Inventory closed : new Inventory[] {main, sub}) {
                for (int slot = 0; slot < closed.getSize(); slot++) {
                    assertNull(closed.getItem(slot));
                }
            }
        }
    }

    @Test
    public void clicksInOtherInventoriesAreLeftAlone() throws Exception {
        enable();
        StandInPlayer player = chestHolder();
        // An inventory the plugin did not create: the click is not cancelled and the inventory
        // stays open.
        Inventory other = Bukkit.createInventory(null, 9, "Other");
        other.setItem(0, new ItemStack(Material.BOOK));
        player.openInventory(other);
        assertFalse(server.click(player, 0).isCancelled());
        assertEquals(other, player.getOpenInventory());
    }

    // 8. Quit

    @Test
    public void quitStopsTheEffect() throws Exception {
        enable();
        StandInPlayer player = chestHolder("fe.*");
        pick(player, CIRCLE, FIRE);
        // After the player quits, the next tick shows no particles.
        server.quit(player);
        assertTrue(nextTick().isEmpty());
    }

    // 9. Commands

    @Test
    public void openCommandNeedsItsPermission() throws Exception {
        enable();
        StandInPlayer player = server.join("Steve", "fe.command.open");
        // "funnyeffect" works as the command as well as "fe". Opening this way plays CHEST_OPEN at
        // volume 10.0.
        server.command(player, "funnyeffect open");
        assertEquals(MAIN, player.getOpenInventory().getName());
        assertEquals("sound CHEST_OPEN 10.0 0.8", player.received.get(0));
        StandInPlayer other = server.join("Alex", "fe.command.reload");
        server.command(other, "fe open");
        // Alex has only fe.command.reload, so both "open" and the unknown "dance" answer
        // NO_PERMISSION.
        server.command(other, "fe dance");
        assertNull(other.getOpenInventory());
        assertEquals(NO_PERMISSION, other.received.get(0));
        assertEquals(NO_PERMISSION, other.received.get(1));
    }

    @Test
    public void reloadRereadsTheConfigAndStopsEveryEffect() throws Exception {
        enable();
        StandInPlayer player = chestHolder("fe.*", "fe.command.reload");
        pick(player, CIRCLE, FIRE);
        pick(server.join("Bob", "fe.ItemOnJoin", "fe.*"), LINE, FIRE);
        // The reload message is changed only in the file the plugin wrote, so the new text can
        // only come from reading the file again.
        String edited = new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8)
                .replace("'&aThe configuration file has been reloaded !'", "'&bReloaded'");
        writeConfig(edited);
        server.command(player, "fe reload");
        assertEquals("message: " + PREFIX + "§bReloaded", player.received.get(player.received.size() - 1));
        // Steve's circle and Bob's line were both running before the reload, and the tick after it
        // shows no particles at all.
        assertTrue(nextTick().isEmpty());
        server.command(server.join("Alex", "fe.command.open"), "fe reload");
        assertEquals(NO_PERMISSION, server.getPlayer("Alex").received.get(0));
        // The server itself sends the command as the console. Its line is stored without the
        // "message: " prefix.
        server.command(server, "fe reload");
        assertEquals(PREFIX + "§bReloaded", server.consoleMessages.get(server.consoleMessages.size() - 1));
    }

    // 10. Disable

    @Test
    public void disablePrintsTheBanner() throws Exception {
        enable();
        server.disable();
        // Disabling prints a status banner with its own padding.
        assertTrue(server.consoleMessages.contains("            Status: §4Disabled          "));
    }
}
