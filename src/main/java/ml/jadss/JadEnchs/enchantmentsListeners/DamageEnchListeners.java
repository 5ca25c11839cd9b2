/*
 * Adds 2 to the damage a player deals when the held item carries the damage enchantment. At level
 * 5 the bonus always applies, silently. Lower levels win a random roll and send a configured chat
 * message on success.
 */
package ml.jadss.JadEnchs.enchantmentsListeners;

import java.util.Random;

import ml.jadss.JadEnchs.JadEnchs;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class DamageEnchListeners implements Listener {
	
	private Random randomGen = new Random();
	
	@EventHandler
	public void onDamageEvent(EntityDamageByEntityEvent e){
		if(e.getDamager() instanceof Player){
			Player pl = (Player) e.getDamager();
			// Returns early when nothing is held or the item has no meta, before any enchantment
			// is read.
			if(pl.getItemInHand() == null || pl.getItemInHand().getItemMeta() == null){
				return;
			}
			if(pl.getItemInHand().getItemMeta().hasEnchant(JadEnchs.damageEnch)){
					if(pl.getItemInHand().getItemMeta().getEnchantLevel(JadEnchs.damageEnch) == 5){
						e.setDamage(e.getDamage() + 2);
					} else {
						// nextInt(6) yields 0 to 5, so level L succeeds on L+1 of 6 rolls; for
						// example, level 2 passes on 0, 1 or 2, which is half the time.
						if(pl.getItemInHand().getItemMeta().getEnchantLevel(JadEnchs.damageEnch) >= randomGen.nextInt(6)){
							e.setDamage(e.getDamage() + 2);
							pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("DamageEnch.InflictedMoreDamage")));
						}
					}
			}
			
		}
	}

}
