/*
 * Enchants the boots a player is holding with the Speed enchantment, or returns the Speed book
 * when the held item is not boots. Boots already carrying Speed move from level 1 to 2, the cap,
 * with the matching lore line rewritten. Other boots get level 1 and a Speed line at the top of
 * their lore. The player's entry in JadEnchs.speedEnchOnList is cleared on both outcomes.
 */
package ml.jadss.JadEnchs.enchantmentAppliers;

import java.util.ArrayList;
import java.util.List;

import ml.jadss.JadEnchs.JadEnchs;
import ml.jadss.JadEnchs.util.Translator;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class ApplySpeed {

    public static void applySpeed(Player pl) {
        // Any material name ending in "_BOOTS" qualifies.
        if (pl.getInventory().getItemInHand().getType().toString().endsWith("_BOOTS")) {
            JadEnchs.speedEnchOnList.remove(pl.getUniqueId());
            if (pl.getItemInHand().getItemMeta() != null && pl.getItemInHand().getItemMeta().getLore() != null) {               
                ItemMeta meta = pl.getItemInHand().getItemMeta();
                List<String> lore = new ArrayList<>(meta.getLore());
                if (meta.hasEnchant(JadEnchs.speedEnch)) {
                    for (int i = 0; i < lore.size(); i++) {
                        if (lore.get(i).contains(ChatColor.translateAlternateColorCodes('&', "&aSpeed &7"))) {
                            int EnchLevel = meta.getEnchantLevel(JadEnchs.speedEnch) + 1;
                            // With a cap of 2, boots at level 1 reach level 2, and boots already
                            // at level 2 stay there with the same lore text.
                            if(EnchLevel > 2) EnchLevel = 2;
                            lore.set(i, ChatColor.translateAlternateColorCodes('&', "&aSpeed &7" + Translator.translateToRomanNumbers(EnchLevel)));
                            meta.addEnchant(JadEnchs.speedEnch, EnchLevel, false);
                        }
                    }
                } else {
                    // Existing lore lines are kept below the new Speed line.
                    lore.add(0, ChatColor.translateAlternateColorCodes('&', "&aSpeed &7I"));
                    meta.addEnchant(JadEnchs.speedEnch, 1, false);
                }
                meta.setLore(lore);
                pl.getItemInHand().setItemMeta(meta);
            } else {
                // Reached with no meta or no lore, so the new lore holds only the Speed line.
                ItemMeta meta = pl.getItemInHand().getItemMeta();
                List<String> lore = new ArrayList<>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&aSpeed &7I"));
                meta.addEnchant(JadEnchs.speedEnch, 1, false);
                meta.setLore(lore);
                pl.getItemInHand().setItemMeta(meta);
            }
            // Pushes the changed held item to the player's client.
            pl.updateInventory();
            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingApplied")));
        } else {
            JadEnchs.speedEnchOnList.remove(pl.getUniqueId());
            pl.getInventory().addItem(JadEnchs.speedEnchEnchantedBook);
            pl.updateInventory();
            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelledNotCompatible")));
        }
    }
}
