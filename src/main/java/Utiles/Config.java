/*
 * Holds the plugin's settings as public fields, each tagged with a ConfigOptions name that gives
 * its dotted key, and with the value written in the field initializer. The constructor hands the
 * file and a one-line header to ConfigManager. The keys fall into groups: the join item flag,
 * particle counts under Option.Number Of Particle, chat messages under Messages, and menu texts
 * under Inventory with one subgroup per menu. Text values carry & colour codes; LineMenu shows how
 * they are used, replacing each & with § before setting titles and item names.
 */
package Utiles;

import java.io.File;
import java.util.Arrays;

/**
 * Other code reads the fields directly, as in FunnyEffect.config.LineTitle, so the field name is
 * what Java code refers to while the ConfigOptions name is the key in the file; renaming one does
 * not rename the other.
 */
public class Config extends ConfigManager {

	/**
	 * The only boolean option, stored under a top-level key whose spaces are part of the key
	 * string as written.
	 */
	@ConfigOptions(name = "Give Item On Join")
	public boolean itemonjoin = true;

	// NumberOfParticle

	@ConfigOptions(name = "Option.Number Of Particle.Circle")
	public int NumberCircle = 5;
	/**
	 * Atom has two counts, one under the Orbital key and one under the Nucleus key, where every
	 * other shape has a single count.
	 */
	@ConfigOptions(name = "Option.Number Of Particle.Atom.Orbital")
	public int NumberOrb = 1;
	@ConfigOptions(name = "Option.Number Of Particle.Atom.Nucleus")
	public int NumberNuc = 1;
	@ConfigOptions(name = "Option.Number Of Particle.Line")
	public int NumberLine = 5;
	/**
	 * Helix starts at 20 while Circle and Line start at 5 and both Atom counts at 1; these are
	 * plain ints with no range check in this class, so zero or negative values are not rejected
	 * here.
	 */
	@ConfigOptions(name = "Option.Number Of Particle.Helix")
	public int NumberHelix = 20;

	// Messages

	@ConfigOptions(name = "Messages.PermissionMessage")
	public String PermissionMessage = "&cYou don't have the permission.";
	/**
	 * The prefix ends in &r, which after the & to § swap resets formatting before whatever text
	 * follows it.
	 */
	@ConfigOptions(name = "Messages.Prefix")
	public String Prefix = "&3Funny&4Effect &5&l>> &r";
	@ConfigOptions(name = "Messages.EffectEnabled")
	public String EffectEnabled = "&aYour effect is now Enabled !";
	@ConfigOptions(name = "Messages.EffectDisabled")
	public String EffectDisabled = "&6Your effect is now Disabled !";
	/**
	 * The field is named Reload but its key is Messages.ConfigReloaded; Java code uses the field
	 * name while the file uses the key.
	 */
	@ConfigOptions(name = "Messages.ConfigReloaded")
	public String Reload = "&aThe configuration file has been reloaded !";

	// Main Inventory

	@ConfigOptions(name = "Inventory.FunnyChest")
	public String Chest = "&3Funny&4Chest &8- &7Right Click !";
	/**
	 * Title of the main menu; the four Main entries below are the labels for its Circle, Atom,
	 * Line and Helix sub menus.
	 */
	@ConfigOptions(name = "Inventory.Main.Title")
	public String MainTitle = "&3Funny&4Chest &8- &5Main Menu";
	// Sub Menu Title...
	@ConfigOptions(name = "Inventory.Main.Circle")
	public String MainCircle = "&aCircle Effects";
	@ConfigOptions(name = "Inventory.Main.Atom")
	public String MainAtom = "&aAtom Effects";
	@ConfigOptions(name = "Inventory.Main.Line")
	public String MainLine = "&aLine Effects";
	@ConfigOptions(name = "Inventory.Main.Helix")
	public String MainHelix = "&aHelix Effects";
	// Misc
	@ConfigOptions(name = "Inventory.Back")
	public String Back = "&aBack to the main menu";
	/**
	 * Back, Close and Stop sit directly under Inventory rather than under one menu, and LineMenu
	 * places them in slots 45, 53 and 49.
	 */
	@ConfigOptions(name = "Inventory.CloseInventory")
	public String Close = "&aClose this menu";
	@ConfigOptions(name = "Inventory.StopEffect")
	public String Stop = "&4Disable your effect";

	// Circle Menu

	@ConfigOptions(name = "Inventory.Circle.Title")
	public String CircleTitle = "&0&lCircle Effect Menu";
	/**
	 * The 21 Circle entries mirror the Line ones key for key with the same initial texts; they are
	 * separate keys, so each menu's labels can be set independently.
	 */
	@ConfigOptions(name = "Inventory.Circle.Heart")
	public String CircleHeart = "&4Heart Effect";
	/**
	 * The Note, Potion and Rainbow texts put a code before nearly every letter, so one label holds
	 * many & pairs; each of them still becomes § when replaced.
	 */
	@ConfigOptions(name = "Inventory.Circle.Note")
	public String CircleNote = "&cR&6a&ei&an&bb&do&cw &6N&eo&at&be &dE&cf&6f&ee&ac&bt";
	@ConfigOptions(name = "Inventory.Circle.Fire")
	public String CircleFire = "&6Fire Effect";
	@ConfigOptions(name = "Inventory.Circle.Water")
	public String CircleWater = "&9Dripping Water Effect";
	@ConfigOptions(name = "Inventory.Circle.Lava")
	public String CircleLava = "&6Dripping Lava Effect";
	@ConfigOptions(name = "Inventory.Circle.Spark")
	public String CircleSpark = "&fSpark Effect";
	@ConfigOptions(name = "Inventory.Circle.Witch")
	public String CircleWitch = "&5Witch Effect";
	@ConfigOptions(name = "Inventory.Circle.HappyVillager")
	public String CircleHappy = "&aHappy Villager Effect";
	@ConfigOptions(name = "Inventory.Circle.MagicCrit")
	public String CircleMagicCrit = "&3Magic Critical Hits Effect";
	@ConfigOptions(name = "Inventory.Circle.Splash")
	public String CircleSplash = "&9Splash Effect";
	@ConfigOptions(name = "Inventory.Circle.Snow")
	public String CircleSnow = "&fSnow Effect";
	@ConfigOptions(name = "Inventory.Circle.Enchantment")
	public String CircleEnchant = "&7Enchant Effect";
	@ConfigOptions(name = "Inventory.Circle.AngryVillager")
	public String CircleAngry = "&6Angry Villager Effect";
	@ConfigOptions(name = "Inventory.Circle.Potion")
	public String CirclePotion = "&cR&6a&ei&an&bb&do&cw &6P&eo&at&bi&do&cn &6E&ef&af&be&dc&ct";
	@ConfigOptions(name = "Inventory.Circle.Star")
	public String CircleStar = "&fStar Effect";
	@ConfigOptions(name = "Inventory.Circle.Smoke")
	public String CircleSmoke = "&8Smoke Effect";
	@ConfigOptions(name = "Inventory.Circle.Crit")
	public String CircleCrit = "&eCritical Hits Effect";
	@ConfigOptions(name = "Inventory.Circle.Rainbow")
	public String CircleRainbow = "&cR&6a&ei&an&bb&do&cw &6E&ef&af&be&dc&ct";
	@ConfigOptions(name = "Inventory.Circle.Blood")
	public String CircleBlood = "&4Blood Effect";
	@ConfigOptions(name = "Inventory.Circle.Cloud")
	public String CircleCloud = "&fCloud Effect";
	@ConfigOptions(name = "Inventory.Circle.Ender")
	public String CircleEnder = "&5Ender Effect";

	// Line Menu

	@ConfigOptions(name = "Inventory.Line.Title")
	public String LineTitle = "&0&lLine Effect Menu";
	/**
	 * Read by LineMenu: each Line key names one of its 21 icons, and LineTitle above is the
	 * inventory title.
	 */
	@ConfigOptions(name = "Inventory.Line.Heart")
	public String LineHeart = "&4Heart Effect";
	@ConfigOptions(name = "Inventory.Line.Note")
	public String LineNote = "&cR&6a&ei&an&bb&do&cw &6N&eo&at&be &dE&cf&6f&ee&ac&bt";
	@ConfigOptions(name = "Inventory.Line.Fire")
	public String LineFire = "&6Fire Effect";
	@ConfigOptions(name = "Inventory.Line.Water")
	public String LineWater = "&9Dripping Water Effect";
	@ConfigOptions(name = "Inventory.Line.Lava")
	public String LineLava = "&6Dripping Lava Effect";
	@ConfigOptions(name = "Inventory.Line.Spark")
	public String LineSpark = "&fSpark Effect";
	@ConfigOptions(name = "Inventory.Line.Witch")
	public String LineWitch = "&5Witch Effect";
	@ConfigOptions(name = "Inventory.Line.HappyVillager")
	public String LineHappy = "&aHappy Villager Effect";
	@ConfigOptions(name = "Inventory.Line.MagicCrit")
	public String LineMagicCrit = "&3Magic Critical Hits Effect";
	@ConfigOptions(name = "Inventory.Line.Splash")
	public String LineSplash = "&9Splash Effect";
	@ConfigOptions(name = "Inventory.Line.Snow")
	public String LineSnow = "&fSnow Effect";
	@ConfigOptions(name = "Inventory.Line.Enchantment")
	public String LineEnchant = "&7Enchant Effect";
	@ConfigOptions(name = "Inventory.Line.AngryVillager")
	public String LineAngry = "&6Angry Villager Effect";
	/**
	 * LinePotion and LineRainbow name the icons in slots 25 and 31 of the Line menu, which are
	 * rebuilt every 5 ticks, so these fields are read again on each run rather than once when the
	 * menu opens.
	 */
	@ConfigOptions(name = "Inventory.Line.Potion")
	public String LinePotion = "&cR&6a&ei&an&bb&do&cw &6P&eo&at&bi&do&cn &6E&ef&af&be&dc&ct";
	@ConfigOptions(name = "Inventory.Line.Star")
	public String LineStar = "&fStar Effect";
	@ConfigOptions(name = "Inventory.Line.Smoke")
	public String LineSmoke = "&8Smoke Effect";
	@ConfigOptions(name = "Inventory.Line.Crit")
	public String LineCrit = "&eCritical Hits Effect";
	@ConfigOptions(name = "Inventory.Line.Rainbow")
	public String LineRainbow = "&cR&6a&ei&an&bb&do&cw &6E&ef&af&be&dc&ct";
	@ConfigOptions(name = "Inventory.Line.Blood")
	public String LineBlood = "&4Blood Effect";
	@ConfigOptions(name = "Inventory.Line.Cloud")
	public String LineCloud = "&fCloud Effect";
	@ConfigOptions(name = "Inventory.Line.Ender")
	public String LineEnder = "&5Ender Effect";

	// Atom Menu

	@ConfigOptions(name = "Inventory.Atom.Title")
	public String AtomTitle = "&0&lAtom Effect Menu";
	/**
	 * Atom has eleven effect keys, a subset of the Line ones without Heart, Note, Spark, Witch,
	 * Snow, AngryVillager, Potion, Star, Cloud or Ender.
	 */
	@ConfigOptions(name = "Inventory.Atom.Fire")
	public String AtomFire = "&6Fire Effect";
	@ConfigOptions(name = "Inventory.Atom.Water")
	public String AtomWater = "&9Dripping Water Effect";
	@ConfigOptions(name = "Inventory.Atom.Lava")
	public String AtomLava = "&6Dripping Lava Effect";
	@ConfigOptions(name = "Inventory.Atom.HappyVillager")
	public String AtomHappy = "&aHappy Villager Effect";
	@ConfigOptions(name = "Inventory.Atom.MagicCrit")
	public String AtomMagicCrit = "&3Magic Critical Hits Effect";
	@ConfigOptions(name = "Inventory.Atom.Splash")
	public String AtomSplash = "&9Splash Effect";
	@ConfigOptions(name = "Inventory.Atom.Enchantment")
	public String AtomEnchant = "&7Enchant Effect";
	@ConfigOptions(name = "Inventory.Atom.Smoke")
	public String AtomSmoke = "&8Smoke Effect";
	@ConfigOptions(name = "Inventory.Atom.Crit")
	public String AtomCrit = "&eCritical Hits Effect";
	@ConfigOptions(name = "Inventory.Atom.Rainbow")
	public String AtomRainbow = "&cR&6a&ei&an&bb&do&cw &6E&ef&af&be&dc&ct";
	@ConfigOptions(name = "Inventory.Atom.Blood")
	public String AtomBlood = "&4Blood Effect";

	// Helix Menu

	@ConfigOptions(name = "Inventory.Helix.Title")
	public String HelixTitle = "&0&lHelix Effect Menu";
	/**
	 * Helix has fourteen effect keys; unlike Atom it includes Spark, Snow, Star and Ender but has
	 * no Rainbow.
	 */
	@ConfigOptions(name = "Inventory.Helix.Fire")
	public String HelixFire = "&6Fire Effect";
	@ConfigOptions(name = "Inventory.Helix.Water")
	public String HelixWater = "&9Dripping Water Effect";
	@ConfigOptions(name = "Inventory.Helix.Lava")
	public String HelixLava = "&6Dripping Lava Effect";
	@ConfigOptions(name = "Inventory.Helix.Spark")
	public String HelixSpark = "&fSpark Effect";
	@ConfigOptions(name = "Inventory.Helix.HappyVillager")
	public String HelixHappy = "&aHappy Villager Effect";
	@ConfigOptions(name = "Inventory.Helix.MagicCrit")
	public String HelixMagicCrit = "&3Magic Critical Hits Effect";
	@ConfigOptions(name = "Inventory.Helix.Splash")
	public String HelixSplash = "&9Splash Effect";
	@ConfigOptions(name = "Inventory.Helix.Snow")
	public String HelixSnow = "&fSnow Effect";
	@ConfigOptions(name = "Inventory.Helix.Enchantment")
	public String HelixEnchant = "&7Enchant Effect";
	@ConfigOptions(name = "Inventory.Helix.Star")
	public String HelixStar = "&fStar Effect";
	@ConfigOptions(name = "Inventory.Helix.Smoke")
	public String HelixSmoke = "&8Smoke Effect";
	@ConfigOptions(name = "Inventory.Helix.Crit")
	public String HelixCrit = "&eCritical Hits Effect";
	@ConfigOptions(name = "Inventory.Helix.Blood")
	public String HelixBlood = "&4Blood Effect";
	@ConfigOptions(name = "Inventory.Helix.Ender")
	public String HelixEnder = "&5Ender Effect";

	/**
	 * Passes the target file and a single header line to ConfigManager; Arrays.asList returns a
	 * fixed-size list, so that header list cannot be added to or shortened.
	 */
	public Config(File file) { super(file, Arrays.asList("FunnyEffect Configuration File")); }
}
