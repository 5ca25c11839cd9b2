/*
 * Applies or raises the Damage enchantment on the item in a player's hand, or cancels and gives
 * the Damage book back when that item is not a sword. The player's UUID is removed from
 * JadEnchs.damageEnchOnList in both outcomes, and the result is reported with a message taken from
 * config.
 */
package ml.jadss.JadEnchs.enchantmentAppliers;

import java.util.ArrayList;
import java.util.List;

import ml.jadss.JadEnchs.JadEnchs;
import ml.jadss.JadEnchs.util.Translator;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class ApplyDamage {
    public static void applyDamage(Player pl){
        // The material name only has to end in _SWORD, so every sword material qualifies.
        if(pl.getInventory().getItemInHand().getType().toString().endsWith("_SWORD")){
            JadEnchs.damageEnchOnList.remove(pl.getUniqueId());
            if(pl.getItemInHand().getItemMeta() != null && pl.getItemInHand().getItemMeta().getLore() != null){
                ItemMeta meta = pl.getItemInHand().getItemMeta();
                List<String> lore = new ArrayList<>(meta.getLore());
                if(meta.hasEnchant(JadEnchs.damageEnch)){
                    for(int i = 0; i < lore.size(); i++){
                        if (lore.get(i).contains(ChatColor.translateAlternateColorCodes('&', "&aDamage &7"))){
                            // Each applied book adds one level, capped at 5. A sword at level 2
                            // computes 3, and its lore line is rewritten as Damage followed by
                            // translateToRomanNumbers(3). A sword at level 5 computes 6 and stays
                            // at 5.
                            int EnchLevel = meta.getEnchantLevel(JadEnchs.damageEnch) + 1;
                            if(EnchLevel > 5){
                                EnchLevel = 5;
                            }
                            lore.set(i, ChatColor.translateAlternateColorCodes('&', "&aDamage &7" + Translator.translateToRomanNumbers(EnchLevel)));
                            // With the restriction flag false, Bukkit only stores a level that
                            // lies between the enchantment's start and max level.
                            meta.addEnchant(JadEnchs.damageEnch, EnchLevel, false);
                        }
                    }
                }else{
                    // The new line goes in at index 0 of the existing lore, so it shows above the
                    // item's other lore.
                    lore.add(0, ChatColor.translateAlternateColorCodes('&', "&aDamage &7I"));
                    meta.addEnchant(JadEnchs.damageEnch, 1, false);
                }
                meta.setLore(lore);
                // getItemMeta hands back a copy, so the edited meta only takes effect once written
                // back here.
                pl.getItemInHand().setItemMeta(meta);
            }else{
                ItemMeta meta = pl.getItemInHand().getItemMeta();
                // Reached when the item has no lore: a fresh one-line lore is built instead of
                // copying.
                List<String> lore = new ArrayList<>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&aDamage &7I"));
                meta.addEnchant(JadEnchs.damageEnch, 1, false);
                meta.setLore(lore);
                pl.getItemInHand().setItemMeta(meta);
            }
            pl.updateInventory();
            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingApplied")));
        }else{
            JadEnchs.damageEnchOnList.remove(pl.getUniqueId());
            // The Damage book is given back to the player because the held item cannot take it.
            pl.getInventory().addItem(JadEnchs.damageEnchEnchantedBook);
            pl.updateInventory();
            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelledNotCompatible")));
        }
    }
}
