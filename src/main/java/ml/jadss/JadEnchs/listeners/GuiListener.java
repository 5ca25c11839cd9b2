/*
 * Turns a menu into a book give-out screen. Any click in an inventory whose title matches the
 * configured Inventory.Name is cancelled. When the clicked item equals one of eight enchanted book
 * stacks held on JadEnchs, a player with the command permission and a free slot receives that
 * book. The branches differ only in which book they give and the %type% label in the message. A
 * player without the permission gets nothing and no message.
 */
package ml.jadss.JadEnchs.listeners;

import ml.jadss.JadEnchs.JadEnchs;
import ml.jadss.JadEnchs.util.HasSlotFree;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class GuiListener implements Listener {

    @EventHandler
    public void onGuiClick(InventoryClickEvent e) {
        // A click outside any inventory has a null clicked inventory and is ignored.
        if (e.getClickedInventory() == null) return;
        // A click on an empty slot has no current item and is ignored before the title check.
        if (e.getCurrentItem() == null) return;
        // The menu is recognised only by its title. The configured name, with & colour codes
        // translated, must equal the clicked inventory's name exactly, so changing Inventory.Name
        // changes which inventories are treated as the menu.
        if ((e.getClickedInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.Name"))))) {
            // Cancelling every click in the menu keeps its items from being taken or moved. Books
            // reach the player only through the addItem calls below.
            e.setCancelled(true);
            Player pl = (Player) e.getWhoClicked();
            // Items are matched with equals against the stored book stacks. An item differing from
            // them in type, amount or meta matches no branch, and the click just does nothing.
            if (e.getCurrentItem().equals(JadEnchs.healEnchEnchantedBook)) {
                // All eight branches check the same Global.JadEnchCommandPermission node rather
                // than a per-book one.
                if (pl.hasPermission(JadEnchs.getInstance().getConfig().getString("Global.JadEnchCommandPermission"))) {
                    // HasSlotFree decides beforehand whether the book is given. Without a free
                    // slot the player gets the Inventory.InvFull message instead.
                    if (HasSlotFree.hasSlotFree(pl)) {
                        pl.getInventory().addItem(JadEnchs.healEnchEnchantedBook);
                        // %type% is filled with the label of the book given, here Heal.
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.BookGiven").replace("%type%", "Heal")));
                    } else {
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.InvFull")));
                    }
                }
            } else if (e.getCurrentItem().equals(JadEnchs.damageEnchEnchantedBook)) {
                if (pl.hasPermission(JadEnchs.getInstance().getConfig().getString("Global.JadEnchCommandPermission"))) {
                    if (HasSlotFree.hasSlotFree(pl)) {
                        pl.getInventory().addItem(JadEnchs.damageEnchEnchantedBook);
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.BookGiven").replace("%type%", "Damage")));
                    } else {
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.InvFull")));
                    }
                }
            } else if (e.getCurrentItem().equals(JadEnchs.speedEnchEnchantedBook)) {
                if (pl.hasPermission(JadEnchs.getInstance().getConfig().getString("Global.JadEnchCommandPermission"))) {
                    if (HasSlotFree.hasSlotFree(pl)) {
                        pl.getInventory().addItem(JadEnchs.speedEnchEnchantedBook);
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.BookGiven").replace("%type%", "Speed")));
                    } else {
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.InvFull")));
                    }
                }
            } else if (e.getCurrentItem().equals(JadEnchs.healthBoostEnchEnchantedBook)) {
                if (pl.hasPermission(JadEnchs.getInstance().getConfig().getString("Global.JadEnchCommandPermission"))) {
                    if (HasSlotFree.hasSlotFree(pl)) {
                        pl.getInventory().addItem(JadEnchs.healthBoostEnchEnchantedBook);
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.BookGiven").replace("%type%", "Health Boost")));
                    } else {
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.InvFull")));
                    }
                }
            } else if (e.getCurrentItem().equals(JadEnchs.rocketEnchEnchantedBook)) {
                if (pl.hasPermission(JadEnchs.getInstance().getConfig().getString("Global.JadEnchCommandPermission"))) {
                    if (HasSlotFree.hasSlotFree(pl)) {
                        pl.getInventory().addItem(JadEnchs.rocketEnchEnchantedBook);
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.BookGiven").replace("%type%", "Rocket")));
                    } else {
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.InvFull")));
                    }
                }
            } else if (e.getCurrentItem().equals(JadEnchs.strikeEnchEnchantedBook)) {
                if (pl.hasPermission(JadEnchs.getInstance().getConfig().getString("Global.JadEnchCommandPermission"))) {
                    if (HasSlotFree.hasSlotFree(pl)) {
                        pl.getInventory().addItem(JadEnchs.strikeEnchEnchantedBook);
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.BookGiven").replace("%type%", "Strike")));
                    } else {
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.InvFull")));
                    }
                }
            } else if (e.getCurrentItem().equals(JadEnchs.lumberJackEnchEnchantedBook)) {
                if (pl.hasPermission(JadEnchs.getInstance().getConfig().getString("Global.JadEnchCommandPermission"))) {
                    if (HasSlotFree.hasSlotFree(pl)) {
                        pl.getInventory().addItem(JadEnchs.lumberJackEnchEnchantedBook);
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.BookGiven").replace("%type%", "LumberJack")));
                    } else {
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.InvFull")));
                    }
                }
            } else if (e.getCurrentItem().equals(JadEnchs.unstableArrowsEnchEnchantedBook)) {
                if (pl.hasPermission(JadEnchs.getInstance().getConfig().getString("Global.JadEnchCommandPermission"))) {
                    if (HasSlotFree.hasSlotFree(pl)) {
                        pl.getInventory().addItem(JadEnchs.unstableArrowsEnchEnchantedBook);
                        // Labels differ from the field names, for example Unstable Arrows and
                        // Health Boost. A new book needs its own branch with its own label.
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.BookGiven").replace("%type%", "Unstable Arrows")));
                    } else {
                        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.InvFull")));
                    }
                }
            }
        }
    }
}
