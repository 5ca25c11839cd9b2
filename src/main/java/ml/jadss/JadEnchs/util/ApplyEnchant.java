/*
 * Consumes the item a player is holding and marks that player for one custom enchantment. Each
 * static method clears the hand, resends the inventory, sends the configured
 * Global.EnchantingActivated message and adds the player's UUID to one of eight static collections
 * on JadEnchs. The methods differ only in which collection they touch, so a new enchantment would
 * follow the same four steps against its own collection.
 */
package ml.jadss.JadEnchs.util;

import ml.jadss.JadEnchs.JadEnchs;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ApplyEnchant {
	
	
	
	
	
	/**
	 * setItemInHand replaces the whole held stack, so a player holding 3 books loses all 3, not
	 * just one.
	 */
	public static void addhealEnchToList(Player player) {
		
		player.setItemInHand(new ItemStack(Material.AIR, 1));	
		// Pushes the emptied hand to the client at once, so the consumed item does not stay
		// visible there.
		player.updateInventory();
		// The text is read from the config on every call, and & codes become colors, so '&aDone'
		// shows as a green 'Done'.
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingActivated")));
		// The UUID is stored rather than the Player object, so the entry stays the same when the
		// player reconnects.
		JadEnchs.healEnchOnList.add(player.getUniqueId());
		
		
	}
	
	
	
	public static void adddamageEnchToList(Player player) {
		
		player.setItemInHand(new ItemStack(Material.AIR, 1));	
		player.updateInventory();
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingActivated")));
		JadEnchs.damageEnchOnList.add(player.getUniqueId());
		
		
	}
	
	
	public static void addspeedEnchToList(Player player) {
		
		player.setItemInHand(new ItemStack(Material.AIR, 1));	
		player.updateInventory();
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingActivated")));
		JadEnchs.speedEnchOnList.add(player.getUniqueId());
		
		
	}
	
	
	public static void addhealthboostenchToList(Player player) {
		
		player.setItemInHand(new ItemStack(Material.AIR, 1));	
		player.updateInventory();
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingActivated")));
		JadEnchs.healthBoostEnchOnList.add(player.getUniqueId());
		
		
	}
	
	public static void addrocketenchToList(Player player) {
		
		player.setItemInHand(new ItemStack(Material.AIR, 1));	
		player.updateInventory();
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingActivated")));
		JadEnchs.rocketEnchOnList.add(player.getUniqueId());
		
		
	}
	
	public static void addstrikeenchToList(Player player) {
		
		player.setItemInHand(new ItemStack(Material.AIR, 1));	
		player.updateInventory();
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingActivated")));
		JadEnchs.strikeEnchOnList.add(player.getUniqueId());
		
		
	}
	
	
	
	public static void addlumberjackenchToList(Player player) {
		
		player.setItemInHand(new ItemStack(Material.AIR, 1));	
		player.updateInventory();
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingActivated")));
		JadEnchs.lumberJackEnchOnList.add(player.getUniqueId());
		
		
	}
	
	
	
	public static void addunstablearrowsenchToList(Player player) {
		
		player.setItemInHand(new ItemStack(Material.AIR, 1));	
		player.updateInventory();
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingActivated")));
		// Adding comes last, so if sending the message throws, the item is already gone but the
		// player is never added.
		JadEnchs.unstableArrowsEnchOnList.add(player.getUniqueId());
		
		
	}
	
	

	
	

}
