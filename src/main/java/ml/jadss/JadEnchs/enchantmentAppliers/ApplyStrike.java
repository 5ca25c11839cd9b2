/*
 * Enchants a held bow with the Strike enchantment, or returns the Strike book when anything else
 * is held. A bow already carrying Strike gains one level, up to 5, with its Strike lore line
 * rewritten; otherwise it gets level 1 and a Strike line. The meta is then written back to the
 * held item, the inventory refreshed and a configured message sent. The player's entry in
 * JadEnchs.strikeEnchOnList is cleared either way.
 */
package ml.jadss.JadEnchs.enchantmentAppliers;

import java.util.ArrayList;
import java.util.List;

import ml.jadss.JadEnchs.JadEnchs;
import ml.jadss.JadEnchs.util.Translator;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class ApplyStrike {

    public static void applyStrike(Player pl) {
        // Unlike a suffix check, this needs the material name to be exactly BOW, ignoring case, so
        // any other material is refused.
        if (pl.getInventory().getItemInHand().getType().toString().equalsIgnoreCase("BOW")) {
            JadEnchs.strikeEnchOnList.remove(pl.getUniqueId());
            if (pl.getItemInHand().getItemMeta() != null && pl.getItemInHand().getItemMeta().getLore() != null) {               
                ItemMeta meta = pl.getItemInHand().getItemMeta();
                List<String> lore = new ArrayList<>(meta.getLore());
                if (meta.hasEnchant(JadEnchs.strikeEnch)) {
                    for (int i = 0; i < lore.size(); i++) {
                        if (lore.get(i).contains(ChatColor.translateAlternateColorCodes('&', "&cStrike &7"))) {
                            // Example: a bow at level 4 goes to 5; at level 5 the result 6 is
                            // capped to 5.
                            int EnchLevel = meta.getEnchantLevel(JadEnchs.strikeEnch) + 1;
                            if(EnchLevel > 5) EnchLevel = 5;
                            lore.set(i, ChatColor.translateAlternateColorCodes('&', "&cStrike &7" + Translator.translateToRomanNumbers(EnchLevel)));
                            // Passing false keeps the enchantment's level restriction in force
                            // when adding.
                            meta.addEnchant(JadEnchs.strikeEnch, EnchLevel, false);
                        }
                    }
                } else {
                    lore.add(0, ChatColor.translateAlternateColorCodes('&', "&cStrike &7I"));
                    meta.addEnchant(JadEnchs.strikeEnch, 1, false);
                }
                meta.setLore(lore);
                pl.getItemInHand().setItemMeta(meta);
            } else {
                // Reached with no meta or no lore, so the new lore holds only the Strike line.
                ItemMeta meta = pl.getItemInHand().getItemMeta();
                List<String> lore = new ArrayList<>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&cStrike &7I"));
                meta.addEnchant(JadEnchs.strikeEnch, 1, false);
                meta.setLore(lore);
                pl.getItemInHand().setItemMeta(meta);
            }
            pl.updateInventory();
            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingApplied")));
        } else {
            JadEnchs.strikeEnchOnList.remove(pl.getUniqueId());
            // The enchant was refused, so the book goes back to the player's inventory.
            pl.getInventory().addItem(JadEnchs.strikeEnchEnchantedBook);
            pl.updateInventory();
            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelledNotCompatible")));
        }
    }
}
