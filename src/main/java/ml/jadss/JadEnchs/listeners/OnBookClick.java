/*
 * Starts enchanting from a book. When a sneaking player uses an enchanted book equal to one of the
 * eight stored books, the player is passed to the matching ApplyEnchant method. This happens only
 * if the player is not already on any of the eight pending lists. A player already on one gets the
 * configured reminder instead, so this listener never starts a second enchant while one is
 * pending.
 */
package ml.jadss.JadEnchs.listeners;

import ml.jadss.JadEnchs.JadEnchs;
import ml.jadss.JadEnchs.util.ApplyEnchant;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class OnBookClick implements Listener {

    @EventHandler
    public void onBookClick(PlayerInteractEvent e) {
        Player pl = e.getPlayer();
        if (e.getItem() == null) return;
        if (e.getItem().getType() == null) return;
        if (e.getItem().getType() != Material.ENCHANTED_BOOK) return;
        // Only use while sneaking starts an enchant; a plain use returns here.
        if (!pl.isSneaking()) return;
        // Checks all eight pending lists by UUID. A player on any of them takes the else branch.
        if (!JadEnchs.healEnchOnList.contains(pl.getUniqueId()) && !JadEnchs.damageEnchOnList.contains(pl.getUniqueId()) && !JadEnchs.speedEnchOnList.contains(pl.getUniqueId()) && !JadEnchs.healthBoostEnchOnList.contains(pl.getUniqueId()) && !JadEnchs.rocketEnchOnList.contains(pl.getUniqueId()) && !JadEnchs.strikeEnchOnList.contains(pl.getUniqueId()) && !JadEnchs.lumberJackEnchOnList.contains(pl.getUniqueId()) && !JadEnchs.unstableArrowsEnchOnList.contains(pl.getUniqueId())) {
            // Books are matched with equals, so an enchanted book matching none of the stored
            // stacks falls through every branch with no effect.
            if (e.getItem().equals(JadEnchs.healEnchEnchantedBook)) {
                ApplyEnchant.addhealEnchToList(pl);
            } else if (e.getItem().equals(JadEnchs.damageEnchEnchantedBook)) {
                ApplyEnchant.adddamageEnchToList(pl);
            } else if (e.getItem().equals(JadEnchs.speedEnchEnchantedBook)) {
                ApplyEnchant.addspeedEnchToList(pl);
            } else if (e.getItem().equals(JadEnchs.healthBoostEnchEnchantedBook)) {
                ApplyEnchant.addhealthboostenchToList(pl);
            } else if (e.getItem().equals(JadEnchs.rocketEnchEnchantedBook)) {
                ApplyEnchant.addrocketenchToList(pl);
            } else if (e.getItem().equals(JadEnchs.strikeEnchEnchantedBook)) {
                ApplyEnchant.addstrikeenchToList(pl);
            } else if (e.getItem().equals(JadEnchs.lumberJackEnchEnchantedBook)) {
                ApplyEnchant.addlumberjackenchToList(pl);
            } else if (e.getItem().equals(JadEnchs.unstableArrowsEnchEnchantedBook)) {
                ApplyEnchant.addunstablearrowsenchToList(pl);
            }
        } else {
            // The reminder is split on the literal two characters /n, and each part is sent as its
            // own chat line.
            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.EnchantActivatedWaitingForUse")).split("/n"));
        }
    }
}
