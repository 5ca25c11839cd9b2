/*
 * Enchants the sword a player is holding with the Rocket enchantment, or returns the Rocket book
 * when the held item is not a sword or already carries the heal enchantment. An accepted sword has
 * its Rocket level raised by one, up to 10, or gets level 1. Its lore line is rewritten to match
 * before the meta is written back. Every outcome, including the early return, clears the player's
 * entry in JadEnchs.rocketEnchOnList and sends a configured message with '&' colour codes
 * translated.
 */
package ml.jadss.JadEnchs.enchantmentAppliers;

import java.util.ArrayList;
import java.util.List;

import ml.jadss.JadEnchs.JadEnchs;
import ml.jadss.JadEnchs.util.Translator;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class ApplyRocket {

    public static void applyRocket(Player pl) {
        // Any material whose name ends in "_SWORD" qualifies, whatever it is made of.
        if (pl.getInventory().getItemInHand().getType().toString().endsWith("_SWORD")) {
            // Rocket cannot be combined with the heal enchantment; the book is given back
            if(pl.getInventory().getItemInHand().hasItemMeta() && pl.getInventory().getItemInHand().getItemMeta().hasEnchant(JadEnchs.healEnch)) {
                JadEnchs.rocketEnchOnList.remove(pl.getUniqueId());
                pl.getInventory().addItem(JadEnchs.rocketEnchEnchantedBook);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelledEnchNotCompatibleWithAnotherEnch")));
                // Returning here skips the enchanting steps below, so the sword is left unchanged.
                return;
            }
            JadEnchs.rocketEnchOnList.remove(pl.getUniqueId());
            if (pl.getItemInHand().getItemMeta() != null && pl.getItemInHand().getItemMeta().getLore() != null) {               
                ItemMeta meta = pl.getItemInHand().getItemMeta();
                List<String> lore = new ArrayList<>(meta.getLore());
                if (meta.hasEnchant(JadEnchs.rocketEnch)) {
                    for (int i = 0; i < lore.size(); i++) {
                        // Only the lore line carrying the Rocket prefix is rewritten; other lore
                        // lines keep their text and order.
                        if (lore.get(i).contains(ChatColor.translateAlternateColorCodes('&', "&cRocket &7"))) {
                            // Example: level 9 becomes 10, while level 10 would become 11 and is
                            // capped back to 10, so the enchant stays at 10.
                            int EnchLevel = meta.getEnchantLevel(JadEnchs.rocketEnch) + 1;
                            if(EnchLevel > 10) EnchLevel = 10;
                            lore.set(i, ChatColor.translateAlternateColorCodes('&', "&cRocket &7" + Translator.translateToRomanNumbers(EnchLevel)));
                            meta.addEnchant(JadEnchs.rocketEnch, EnchLevel, false);
                        }
                    }
                } else {
                    // A new Rocket line goes at index 0, above any lore the sword already had.
                    lore.add(0, ChatColor.translateAlternateColorCodes('&', "&cRocket &7I"));
                    meta.addEnchant(JadEnchs.rocketEnch, 1, false);
                }
                meta.setLore(lore);
                pl.getItemInHand().setItemMeta(meta);
            } else {
                // Used when the sword has no meta or no lore, so the lore becomes just the Rocket
                // line.
                ItemMeta meta = pl.getItemInHand().getItemMeta();
                List<String> lore = new ArrayList<>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&cRocket &7I"));
                meta.addEnchant(JadEnchs.rocketEnch, 1, false);
                meta.setLore(lore);
                pl.getItemInHand().setItemMeta(meta);
            }
            pl.updateInventory();
            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingApplied")));
        } else {
            JadEnchs.rocketEnchOnList.remove(pl.getUniqueId());
            pl.getInventory().addItem(JadEnchs.rocketEnchEnchantedBook);
            pl.updateInventory();
            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelledNotCompatible")));
        }
    }
}
