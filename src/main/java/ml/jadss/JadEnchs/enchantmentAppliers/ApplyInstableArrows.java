/*
 * Applies or raises Unstable Arrows on a held bow, following the same flow as the level-based
 * Damage and Health Boost appliers. The UUID is taken off JadEnchs.unstableArrowsEnchOnList. An
 * item with lore either gets its Unstable Arrows line upgraded or a new level-1 line on top, and
 * an item without lore gets a one-line lore. Anything that is not a bow gets the book back with a
 * not-compatible message.
 */
package ml.jadss.JadEnchs.enchantmentAppliers;

import java.util.ArrayList;
import java.util.List;

import ml.jadss.JadEnchs.JadEnchs;
import ml.jadss.JadEnchs.util.Translator;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class ApplyInstableArrows {
    public static void applyUnstableArrows(Player pl){
        // Only the exact BOW material passes; equalsIgnoreCase compares the whole name, so no
        // other material matches.
        if(pl.getInventory().getItemInHand().getType().toString().equalsIgnoreCase("BOW")){
            JadEnchs.unstableArrowsEnchOnList.remove(pl.getUniqueId());
            if(pl.getItemInHand().getItemMeta() != null && pl.getItemInHand().getItemMeta().getLore() != null){
                ItemMeta meta = pl.getItemInHand().getItemMeta();
                List<String> lore = new ArrayList<>(meta.getLore());
                if(meta.hasEnchant(JadEnchs.unstableArrowsEnch)){
                    for(int i = 0; i < lore.size(); i++){
                        if (lore.get(i).contains(ChatColor.translateAlternateColorCodes('&', "&4Unstable Arrows &7"))) {
                            // Capped at 10: a bow at level 4 moves to 5, and one at 10 computes 11
                            // and keeps 10.
                            int EnchLevel = meta.getEnchantLevel(JadEnchs.unstableArrowsEnch) + 1;
                            if (EnchLevel > 10) {
                                EnchLevel = 10;
                            }
                            lore.set(i, ChatColor.translateAlternateColorCodes('&', "&4Unstable Arrows &7" + Translator.translateToRomanNumbers(EnchLevel)));
                            meta.addEnchant(JadEnchs.unstableArrowsEnch, EnchLevel, false);
                        }
                    }
                }else{
                    lore.add(0, ChatColor.translateAlternateColorCodes('&', "&4Unstable Arrows &7I"));
                    meta.addEnchant(JadEnchs.unstableArrowsEnch, 1, false);
                }
                meta.setLore(lore);
                // The edited copy of the meta is written back to the held stack here.
                pl.getItemInHand().setItemMeta(meta);
            }else{
                ItemMeta meta = pl.getItemInHand().getItemMeta();
                List<String> lore = new ArrayList<>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Unstable Arrows &7I"));
                meta.addEnchant(JadEnchs.unstableArrowsEnch, 1, false);
                meta.setLore(lore);
                pl.getItemInHand().setItemMeta(meta);
            }
            pl.updateInventory();
            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingApplied")));
        }else{
            JadEnchs.unstableArrowsEnchOnList.remove(pl.getUniqueId());
            // Gives the player the shared Unstable Arrows book stack from JadEnchs.
            pl.getInventory().addItem(JadEnchs.unstableArrowsEnchEnchantedBook);
            pl.updateInventory();
            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelledNotCompatible")));
        }
    }
}
