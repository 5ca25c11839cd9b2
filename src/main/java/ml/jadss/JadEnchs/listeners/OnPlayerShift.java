/*
 * Applies a pending enchant when a player holding an item toggles sneak. If the player is on one
 * of the eight pending lists, the matching Apply class is called with the player. Empty hands and
 * enchanted books are skipped, leaving books to the book click listener. Lists are checked in a
 * fixed order, and only the first list holding the player is acted on.
 */
package ml.jadss.JadEnchs.listeners;

import ml.jadss.JadEnchs.JadEnchs;
import ml.jadss.JadEnchs.enchantmentAppliers.ApplyDamage;
import ml.jadss.JadEnchs.enchantmentAppliers.ApplyHeal;
import ml.jadss.JadEnchs.enchantmentAppliers.ApplyHealthBoost;
import ml.jadss.JadEnchs.enchantmentAppliers.ApplyInstableArrows;
import ml.jadss.JadEnchs.enchantmentAppliers.ApplyLumberJack;
import ml.jadss.JadEnchs.enchantmentAppliers.ApplyRocket;
import ml.jadss.JadEnchs.enchantmentAppliers.ApplySpeed;
import ml.jadss.JadEnchs.enchantmentAppliers.ApplyStrike;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class OnPlayerShift implements Listener {

    @EventHandler
    public void onPlayerShift(PlayerToggleSneakEvent e) {
        Player pl = e.getPlayer();
        // The null check has to come before the getType reads on the held item just below.
        if (pl.getItemInHand() == null) return;
        if (pl.getItemInHand().getType().equals(Material.AIR)) return;
        if (pl.getItemInHand().getType().equals(Material.ENCHANTED_BOOK)) return;
        // Besides list membership, each branch needs isSneaking to be true when the event is
        // handled. Heal is checked first, so a player on several lists only has heal applied.
        if (pl.getItemInHand() != null & pl.isSneaking() && JadEnchs.healEnchOnList.contains(pl.getUniqueId())) {
            ApplyHeal.applyHeal(pl);
        } else if (pl.getItemInHand() != null & pl.isSneaking() && JadEnchs.damageEnchOnList.contains(pl.getUniqueId())) {
            ApplyDamage.applyDamage(pl);
        } else if (pl.getItemInHand() != null & pl.isSneaking() && JadEnchs.speedEnchOnList.contains(pl.getUniqueId())) {
            ApplySpeed.applySpeed(pl);
        } else if (pl.getItemInHand() != null & pl.isSneaking() && JadEnchs.healthBoostEnchOnList.contains(pl.getUniqueId())) {
            ApplyHealthBoost.applyHealthBoost(pl);
        } else if (pl.getItemInHand() != null & pl.isSneaking() && JadEnchs.rocketEnchOnList.contains(pl.getUniqueId())) {
            ApplyRocket.applyRocket(pl);
        } else if (pl.getItemInHand() != null & pl.isSneaking() && JadEnchs.strikeEnchOnList.contains(pl.getUniqueId())) {
            ApplyStrike.applyStrike(pl);
        } else if (pl.getItemInHand() != null & pl.isSneaking() && JadEnchs.lumberJackEnchOnList.contains(pl.getUniqueId())) {
            ApplyLumberJack.applyLumberJack(pl);
        } else if (pl.getItemInHand() != null & pl.isSneaking() && JadEnchs.unstableArrowsEnchOnList.contains(pl.getUniqueId())) {
            ApplyInstableArrows.applyUnstableArrows(pl);
        }
    }

}
