/*
 * Enchants the axe a player is holding with the LumberJack enchantment, or hands the LumberJack
 * book back when the held item is not an axe. On an axe it either raises an existing LumberJack
 * level by one, capped at 5, or adds level 1, keeping the item's lore line in step with the
 * enchant level. It then writes the meta back, refreshes the inventory and sends the configured
 * success message. Both outcomes clear the player's entry in JadEnchs.lumberJackEnchOnList.
 */
package ml.jadss.JadEnchs.enchantmentAppliers;

import java.util.ArrayList;
import java.util.List;

import ml.jadss.JadEnchs.JadEnchs;
import ml.jadss.JadEnchs.util.Translator;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class ApplyLumberJack {

    public static void applyLumberJack(Player pl) {
        // Matching on the material name suffix accepts every axe material but not pickaxes, whose
        // names end in "PICKAXE" rather than "_AXE".
        if (pl.getInventory().getItemInHand().getType().toString().endsWith("_AXE")) {
            JadEnchs.lumberJackEnchOnList.remove(pl.getUniqueId());
            if (pl.getItemInHand().getItemMeta() != null && pl.getItemInHand().getItemMeta().getLore() != null) {               
                ItemMeta meta = pl.getItemInHand().getItemMeta();
                List<String> lore = new ArrayList<>(meta.getLore());
                if (meta.hasEnchant(JadEnchs.lumberJackEnch)) {
                    for (int i = 0; i < lore.size(); i++) {
                        if (lore.get(i).contains(ChatColor.translateAlternateColorCodes('&', "&aLumberJack &7"))) {
                            // Example: an axe at level 3 becomes level 4 with its lore line
                            // rewritten; at level 5 the sum 6 is capped back to 5.
                            int EnchLevel = meta.getEnchantLevel(JadEnchs.lumberJackEnch) + 1;
                            if(EnchLevel > 5) EnchLevel = 5;
                            lore.set(i, ChatColor.translateAlternateColorCodes('&', "&aLumberJack &7" + Translator.translateToRomanNumbers(EnchLevel)));
                            meta.addEnchant(JadEnchs.lumberJackEnch, EnchLevel, false);
                        }
                    }
                } else {
                    lore.add(0, ChatColor.translateAlternateColorCodes('&', "&aLumberJack &7I"));
                    meta.addEnchant(JadEnchs.lumberJackEnch, 1, false);
                }
                meta.setLore(lore);
                // The meta is a working copy, so the held item only changes once it is written
                // back here.
                pl.getItemInHand().setItemMeta(meta);
            } else {
                // Reached when the item has no meta or no lore, so a fresh lore list holding only
                // the LumberJack line is built instead of copying one.
                ItemMeta meta = pl.getItemInHand().getItemMeta();
                List<String> lore = new ArrayList<>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&aLumberJack &7I"));
                meta.addEnchant(JadEnchs.lumberJackEnch, 1, false);
                meta.setLore(lore);
                pl.getItemInHand().setItemMeta(meta);
            }
            pl.updateInventory();
            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingApplied")));
        } else {
            JadEnchs.lumberJackEnchOnList.remove(pl.getUniqueId());
            // The enchant is refused here, so the book is returned to the player's inventory.
            pl.getInventory().addItem(JadEnchs.lumberJackEnchEnchantedBook);
            pl.updateInventory();
            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelledNotCompatible")));
        }
    }
}
