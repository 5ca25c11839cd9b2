/*
 * Reacts to an arrow from a player hitting any entity. If the item the shooter holds has the
 * unstable arrows enchantment, it creates an explosion at the hit entity, lowers heavy hits, and
 * tells the shooter the explosion power. The power and whether blocks break both come from the
 * plugin config.
 */
package ml.jadss.JadEnchs.enchantmentsListeners;

import ml.jadss.JadEnchs.JadEnchs;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class UnstableArrowsEnchListener implements Listener {

    @EventHandler
    public void OnBowShot(EntityDamageByEntityEvent e) {
        if (e.getEntity() == null) return;
        if (e.getDamager() == null) return;
        // Only arrows whose shooter is a player count. The item checked is whatever that player
        // holds when the arrow lands, read at hit time.
        if (e.getDamager() instanceof Arrow && ((Arrow) e.getDamager()).getShooter() instanceof Player) {
            Player pl = (Player) ((Arrow) e.getDamager()).getShooter();
            ItemStack Bow = pl.getItemInHand();
            if (Bow == null) return;
            if (Bow.getItemMeta() == null) return;
            if (Bow.getItemMeta().hasEnchant(JadEnchs.unstableArrowsEnch)) {
                // Power is the enchant level times the configured step. For example, level 3 with
                // PowerAddedEachLevel set to 2 gives 6.0.
                float Power = Bow.getItemMeta().getEnchantLevel(JadEnchs.unstableArrowsEnch) * JadEnchs.getInstance().getConfig().getInt("InstableArrowsEnch.PowerAddedEachLevel");
                Location loc = e.getEntity().getLocation();
                // The explosion is centred on the hit entity with fire off. Whether it breaks
                // blocks follows InstableArrowsEnch.ExplosionBreaksBlocks.
                e.getEntity().getLocation().getWorld().createExplosion(loc.getX(), loc.getY(), loc.getZ(), Power, false, JadEnchs.getInstance().getConfig().getBoolean("InstableArrowsEnch.ExplosionBreaksBlocks"));
                // Only damage above 8 is cut by 4, so 10 becomes 6 while 8 stays 8.
                if (e.getDamage() > 8) {
                    e.setDamage(e.getDamage() - 4);
                }
                // %power% is replaced with the float's text, for example 6.0.
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("InstableArrowsEnch.ArrowExploded").replace("%power%", String.valueOf(Power))));
            }
        }
    }

}
