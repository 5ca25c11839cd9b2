/*
 * Puts a level-1 Heal enchantment on a held sword. It refuses when the item is not a sword or
 * already carries the Rocket enchantment, and on either refusal the Heal book is added back to the
 * player's inventory. Each path removes the player's UUID from JadEnchs.healEnchOnList and sends a
 * config message.
 */
package ml.jadss.JadEnchs.enchantmentAppliers;

import java.util.ArrayList;
import java.util.List;

import ml.jadss.JadEnchs.JadEnchs;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class ApplyHeal {
    public static void applyHeal(Player pl){
        if(pl.getInventory().getItemInHand().getType().toString().endsWith("_SWORD")){
            // Heal and Rocket are kept apart: a sword already carrying rocketEnch is rejected with
            // its own config message.
            if(pl.getInventory().getItemInHand().hasItemMeta() && pl.getInventory().getItemInHand().getItemMeta().hasEnchant(JadEnchs.rocketEnch)){
                JadEnchs.healEnchOnList.remove(pl.getUniqueId());
                pl.getInventory().addItem(JadEnchs.healEnchEnchantedBook);
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelledEnchNotCompatibleWithAnotherEnch")));
            }else{
                JadEnchs.healEnchOnList.remove(pl.getUniqueId());
                if(pl.getItemInHand().getItemMeta() != null && pl.getItemInHand().getItemMeta().getLore() != null){
                    ItemMeta meta = pl.getItemInHand().getItemMeta();
                    List<String> lore = new ArrayList<>(meta.getLore());
                    // Heal only ever gets level 1, so its lore line is added just once, and
                    // applying Heal again re-adds level 1 without touching the lore.
                    if(!meta.hasEnchant(JadEnchs.healEnch)) lore.add(0, ChatColor.translateAlternateColorCodes('&', "&aHeal &7I"));
                    meta.setLore(lore);
                    meta.addEnchant(JadEnchs.healEnch, 1, false);
                    pl.getItemInHand().setItemMeta(meta);
                    pl.updateInventory();
                }else {
                    // Without existing lore, the Heal line becomes the whole lore.
                    List<String> lore = new ArrayList<>();
                    lore.add(ChatColor.translateAlternateColorCodes('&', "&aHeal &7I"));
                    ItemMeta meta = pl.getItemInHand().getItemMeta();
                    meta.addEnchant(JadEnchs.healEnch, 1, false);
                    meta.setLore(lore);
                    pl.getItemInHand().setItemMeta(meta);
                }
                pl.updateInventory();
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingApplied")));
            }
        }else{
            JadEnchs.healEnchOnList.remove(pl.getUniqueId());
            pl.getInventory().addItem(JadEnchs.healEnchEnchantedBook);
            pl.updateInventory();
            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantingCancelledNotCompatible")));
        }
    }
}
