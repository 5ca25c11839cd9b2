/*
 * Lets a player waiting to apply a book back out by chatting. Typing exactly cancel removes them
 * from that enchant's pending list, gives the book back and keeps the word out of chat. Lists are
 * checked in a fixed order, and only the first one holding the player is considered. Any other
 * message, and any message from a player on no list, passes through untouched.
 */
package ml.jadss.JadEnchs.listeners;

import ml.jadss.JadEnchs.JadEnchs;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.ItemStack;

public class OnChatEvent implements Listener {

    // PlayerChatEvent runs on the main thread, where the lists and the inventory may be changed
    @EventHandler
    public void onChatListener(PlayerChatEvent e) {
        Player pl = e.getPlayer();
        // Lists are keyed by player UUID. Because of the else-if chain, a player on several lists
        // is handled only for the first one found, heal first.
        if (JadEnchs.healEnchOnList.contains(pl.getUniqueId())) {
            // The match is exact and case-sensitive. Cancel, or cancel with spaces, goes out as
            // normal chat and the player keeps waiting.
            if (e.getMessage().equals("cancel")) {
                // Removal from the list is what ends the wait. Once removed, a later cancel
                // matches no list and returns nothing.
                JadEnchs.healEnchOnList.remove(pl.getUniqueId());
                // addItem returns the stacks that did not fit. Each leftover is dropped at the
                // player's location, so a full inventory still gets the book back.
                for (ItemStack left : pl.getInventory().addItem(JadEnchs.healEnchEnchantedBook).values()) pl.getWorld().dropItem(pl.getLocation(), left);
                // Resends the inventory to the client so the returned book shows at once.
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                // Cancelling the event keeps the word cancel from being broadcast.
                e.setCancelled(true);
            }
        } else if (JadEnchs.damageEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                JadEnchs.damageEnchOnList.remove(pl.getUniqueId());
                for (ItemStack left : pl.getInventory().addItem(JadEnchs.damageEnchEnchantedBook).values()) pl.getWorld().dropItem(pl.getLocation(), left);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        } else if (JadEnchs.speedEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                JadEnchs.speedEnchOnList.remove(pl.getUniqueId());
                for (ItemStack left : pl.getInventory().addItem(JadEnchs.speedEnchEnchantedBook).values()) pl.getWorld().dropItem(pl.getLocation(), left);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        } else if (JadEnchs.healthBoostEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                JadEnchs.healthBoostEnchOnList.remove(pl.getUniqueId());
                for (ItemStack left : pl.getInventory().addItem(JadEnchs.healthBoostEnchEnchantedBook).values()) pl.getWorld().dropItem(pl.getLocation(), left);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        } else if (JadEnchs.rocketEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                JadEnchs.rocketEnchOnList.remove(pl.getUniqueId());
                for (ItemStack left : pl.getInventory().addItem(JadEnchs.rocketEnchEnchantedBook).values()) pl.getWorld().dropItem(pl.getLocation(), left);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        } else if (JadEnchs.strikeEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                JadEnchs.strikeEnchOnList.remove(pl.getUniqueId());
                for (ItemStack left : pl.getInventory().addItem(JadEnchs.strikeEnchEnchantedBook).values()) pl.getWorld().dropItem(pl.getLocation(), left);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        } else if (JadEnchs.lumberJackEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                JadEnchs.lumberJackEnchOnList.remove(pl.getUniqueId());
                for (ItemStack left : pl.getInventory().addItem(JadEnchs.lumberJackEnchEnchantedBook).values()) pl.getWorld().dropItem(pl.getLocation(), left);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        } else if (JadEnchs.unstableArrowsEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                // Every branch differs only in its list and its book. A new enchant needs its own
                // branch here, matching the ones in the book click and sneak listeners.
                JadEnchs.unstableArrowsEnchOnList.remove(pl.getUniqueId());
                for (ItemStack left : pl.getInventory().addItem(JadEnchs.unstableArrowsEnchEnchantedBook).values()) pl.getWorld().dropItem(pl.getLocation(), left);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        }
    }

}
