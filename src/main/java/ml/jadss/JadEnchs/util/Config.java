/*
 * Prepares the plugin's config file and the eight custom enchanted books kept as static ItemStack
 * fields on JadEnchs. configSetup writes default config values to disk, then registerBooks gives
 * every book the same display name, a lore made of a colored enchantment title, a spacer line and
 * the Global.EnchantmentBookHowToUse lines, and its enchantment at level 1; EnchsCommand.setupInv
 * is called last. The books are edited in place, so anything holding those same ItemStack objects
 * sees the new meta.
 */
package ml.jadss.JadEnchs.util;

import java.util.ArrayList;
import java.util.List;

import ml.jadss.JadEnchs.JadEnchs;
import ml.jadss.JadEnchs.commands.subcommands.EnchsCommand;

import org.bukkit.ChatColor;
import org.bukkit.inventory.meta.ItemMeta;

public class Config {

	public static void configSetup() {

		// With copyDefaults on, keys present in the bundled default config but missing from the
		// server's file are filled in from the defaults.
		JadEnchs.getInstance().getConfig().options().copyDefaults(true);
		// Writes config.yml from the plugin jar only if the file does not exist yet; saveConfig
		// then writes the merged values, which adds any missing keys to an older file.
		JadEnchs.getInstance().saveDefaultConfig();
		JadEnchs.getInstance().saveConfig();
		// Books are built after the config is saved because their lore reads
		// Global.EnchantmentBookHowToUse, and before setupInv runs.
		registerBooks();
		EnchsCommand.setupInv();
	}

	public static void registerBooks() {

		// heal
		ItemMeta itemMeta = JadEnchs.healEnchEnchantedBook.getItemMeta();
		// getItemMeta hands back a copy, so these changes only reach the book through the
		// setItemMeta call at the end of each block.
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&3&lCustom Enchantment"));
		List<String> lore = new ArrayList<String>();
		// The first lore line names the enchantment and its level: '&a' makes the name green and
		// '&7' makes the level gray, giving 'Heal I'.
		lore.add(ChatColor.translateAlternateColorCodes('&', "&aHeal &7I"));
		// A lone color code shows as an empty line, which separates the title from the usage text.
		lore.add(ChatColor.translateAlternateColorCodes('&', "&e"));
		// Each configured line is translated separately; an empty or missing list leaves only the
		// two lines above.
		for (String s : JadEnchs.getInstance().getConfig().getStringList("Global.EnchantmentBookHowToUse")) {
			lore.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		itemMeta.setLore(lore);
		// Adds level 1 without bypassing the enchantment's own maximum level.
		itemMeta.addEnchant(JadEnchs.healEnch, 1, false);
		JadEnchs.healEnchEnchantedBook.setItemMeta(itemMeta);

		// Each block reassigns both locals and builds a new lore list, so no book shares a list
		// with another.
		itemMeta = null;
		lore = null;

		// damage
		itemMeta = JadEnchs.damageEnchEnchantedBook.getItemMeta();
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&3&lCustom Enchantment"));
		lore = new ArrayList<String>();
		lore.add(ChatColor.translateAlternateColorCodes('&', "&aDamage &7I"));
		lore.add(ChatColor.translateAlternateColorCodes('&', "&e"));
		for (String s : JadEnchs.getInstance().getConfig().getStringList("Global.EnchantmentBookHowToUse")) {
			lore.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		itemMeta.setLore(lore);
		itemMeta.addEnchant(JadEnchs.damageEnch, 1, false);
		JadEnchs.damageEnchEnchantedBook.setItemMeta(itemMeta);

		itemMeta = null;
		lore = null;

		// Speed
		itemMeta = JadEnchs.speedEnchEnchantedBook.getItemMeta();
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&3&lCustom Enchantment"));
		lore = new ArrayList<String>();
		lore.add(ChatColor.translateAlternateColorCodes('&', "&aSpeed &7I"));
		lore.add(ChatColor.translateAlternateColorCodes('&', "&e"));
		for (String s : JadEnchs.getInstance().getConfig().getStringList("Global.EnchantmentBookHowToUse")) {
			lore.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		itemMeta.setLore(lore);
		itemMeta.addEnchant(JadEnchs.speedEnch, 1, false);
		JadEnchs.speedEnchEnchantedBook.setItemMeta(itemMeta);

		itemMeta = null;
		lore = null;

		// Healthboost
		itemMeta = JadEnchs.healthBoostEnchEnchantedBook.getItemMeta();
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&3&lCustom Enchantment"));
		lore = new ArrayList<String>();
		// Health Boost uses '&b' (aqua) for its title, unlike the green used for heal, damage and
		// speed.
		lore.add(ChatColor.translateAlternateColorCodes('&', "&bHealth Boost &7I"));
		lore.add(ChatColor.translateAlternateColorCodes('&', "&e"));
		for (String s : JadEnchs.getInstance().getConfig().getStringList("Global.EnchantmentBookHowToUse")) {
			lore.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		itemMeta.setLore(lore);
		itemMeta.addEnchant(JadEnchs.healthBoostEnch, 1, false);
		JadEnchs.healthBoostEnchEnchantedBook.setItemMeta(itemMeta);

		itemMeta = null;
		lore = null;

		// Rocket
		itemMeta = JadEnchs.rocketEnchEnchantedBook.getItemMeta();
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&3&lCustom Enchantment"));
		lore = new ArrayList<String>();
		// The Rocket and Strike titles use '&c' red, and Unstable Arrows below uses '&4' dark red.
		lore.add(ChatColor.translateAlternateColorCodes('&', "&cRocket &7I"));
		lore.add(ChatColor.translateAlternateColorCodes('&', "&e"));
		for (String s : JadEnchs.getInstance().getConfig().getStringList("Global.EnchantmentBookHowToUse")) {
			lore.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		itemMeta.setLore(lore);
		itemMeta.addEnchant(JadEnchs.rocketEnch, 1, false);
		JadEnchs.rocketEnchEnchantedBook.setItemMeta(itemMeta);

		itemMeta = null;
		lore = null;

		// Strike
		itemMeta = JadEnchs.strikeEnchEnchantedBook.getItemMeta();
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&3&lCustom Enchantment"));
		lore = new ArrayList<String>();
		lore.add(ChatColor.translateAlternateColorCodes('&', "&cStrike &7I"));
		lore.add(ChatColor.translateAlternateColorCodes('&', "&e"));
		for (String s : JadEnchs.getInstance().getConfig().getStringList("Global.EnchantmentBookHowToUse")) {
			lore.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		itemMeta.setLore(lore);
		itemMeta.addEnchant(JadEnchs.strikeEnch, 1, false);
		JadEnchs.strikeEnchEnchantedBook.setItemMeta(itemMeta);

		itemMeta = null;
		lore = null;

		// LumberJack
		itemMeta = JadEnchs.lumberJackEnchEnchantedBook.getItemMeta();
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&3&lCustom Enchantment"));
		lore = new ArrayList<String>();
		lore.add(ChatColor.translateAlternateColorCodes('&', "&aLumberJack &7I"));
		lore.add(ChatColor.translateAlternateColorCodes('&', "&e"));
		for (String s : JadEnchs.getInstance().getConfig().getStringList("Global.EnchantmentBookHowToUse")) {
			lore.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		itemMeta.setLore(lore);
		itemMeta.addEnchant(JadEnchs.lumberJackEnch, 1, false);
		JadEnchs.lumberJackEnchEnchantedBook.setItemMeta(itemMeta);

		itemMeta = null;
		lore = null;

		// Unstable Arrows
		itemMeta = JadEnchs.unstableArrowsEnchEnchantedBook.getItemMeta();
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&3&lCustom Enchantment"));
		lore = new ArrayList<String>();
		lore.add(ChatColor.translateAlternateColorCodes('&', "&4Unstable Arrows &7I"));
		lore.add(ChatColor.translateAlternateColorCodes('&', "&e"));
		for (String s : JadEnchs.getInstance().getConfig().getStringList("Global.EnchantmentBookHowToUse")) {
			lore.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		itemMeta.setLore(lore);
		itemMeta.addEnchant(JadEnchs.unstableArrowsEnch, 1, false);
		// This is the last book, so no locals are cleared after it because the method ends here.
		JadEnchs.unstableArrowsEnchEnchantedBook.setItemMeta(itemMeta);

	}

}
