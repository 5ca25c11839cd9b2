package ml.jadss.JadEnchs.listeners;

import ml.jadss.JadEnchs.JadEnchs;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

public class OnChatEvent implements Listener {

    @EventHandler
    public void onChatListener(AsyncPlayerChatEvent e) {
        Player pl = e.getPlayer();
        if (JadEnchs.healEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                JadEnchs.healEnchOnList.remove(pl.getUniqueId());
                pl.getInventory().addItem(JadEnchs.healEnchEnchantedBook);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        } else if (JadEnchs.damageEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                JadEnchs.damageEnchOnList.remove(pl.getUniqueId());
                pl.getInventory().addItem(JadEnchs.damageEnchEnchantedBook);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        } else if (JadEnchs.speedEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                JadEnchs.speedEnchOnList.remove(pl.getUniqueId());
                pl.getInventory().addItem(JadEnchs.speedEnchEnchantedBook);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        } else if (JadEnchs.healthBoostEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                JadEnchs.healthBoostEnchOnList.remove(pl.getUniqueId());
                pl.getInventory().addItem(JadEnchs.healthBoostEnchEnchantedBook);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        } else if (JadEnchs.rocketEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                JadEnchs.rocketEnchOnList.remove(pl.getUniqueId());
                pl.getInventory().addItem(JadEnchs.rocketEnchEnchantedBook);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        } else if (JadEnchs.strikeEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                JadEnchs.strikeEnchOnList.remove(pl.getUniqueId());
                pl.getInventory().addItem(JadEnchs.strikeEnchEnchantedBook);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        } else if (JadEnchs.lumberJackEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                JadEnchs.lumberJackEnchOnList.remove(pl.getUniqueId());
                pl.getInventory().addItem(JadEnchs.lumberJackEnchEnchantedBook);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        } else if (JadEnchs.unstableArrowsEnchOnList.contains(pl.getUniqueId())) {
            if (e.getMessage().equals("cancel")) {
                JadEnchs.unstableArrowsEnchOnList.remove(pl.getUniqueId());
                pl.getInventory().addItem(JadEnchs.unstableArrowsEnchEnchantedBook);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelled")));
                e.setCancelled(true);
            }
        }
    }

}
