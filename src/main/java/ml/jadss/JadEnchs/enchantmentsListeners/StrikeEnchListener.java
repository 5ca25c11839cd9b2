/*
 * When an arrow shot by a player damages an entity and the shooter's held item has the strike
 * enchantment, a random roll may strike lightning at the target and message the shooter. A struck
 * player also gets a message. Unless each is disabled in config, that player also gets blindness
 * and nausea for configured seconds.
 */
package ml.jadss.JadEnchs.enchantmentsListeners;

import java.util.Random;

import ml.jadss.JadEnchs.JadEnchs;

import org.bukkit.ChatColor;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StrikeEnchListener implements Listener {
	
	private Random randomGen = new Random();
	
	@EventHandler
	public void OnBowShot(EntityDamageByEntityEvent e){
		// Only arrow damage from a player shooter continues; other damagers or shooters return.
		if(e.getEntity() == null || e.getDamager() == null || !(e.getDamager() instanceof Arrow) 
				|| !(((Arrow) e.getDamager()).getShooter() instanceof Player)){
			return;
		}
		
		Player pl = (Player) ((Arrow) e.getDamager()).getShooter();
		// The item is read when the arrow hits, so it is whatever the shooter holds then, not
		// necessarily the bow that fired.
		ItemStack Bow = pl.getItemInHand();
		if(Bow == null || Bow.getItemMeta() == null){
			return;
		}

		if(Bow.getItemMeta().hasEnchant(JadEnchs.strikeEnch)){
			// nextInt(6) returns 0 to 5, so level L passes with chance (L+1)/6, and level 5 always
			// passes.
			if(Bow.getItemMeta().getEnchantLevel(JadEnchs.strikeEnch) >= randomGen.nextInt(6)){
				e.getEntity().getLocation().getWorld().spigot().strikeLightning(e.getEntity().getLocation(), false);
				pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("StrikeEnch.StrikedSomeoneWithLightning")));
				
				if(e.getEntity() instanceof Player) {
					((Player) e.getEntity()).sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("StrikeEnch.StrikedByLightning")));
				}
			
				// Config durations are seconds multiplied by 20 into ticks, so 3 gives 60 ticks,
				// at amplifier 1.
				if(e.getEntity() instanceof Player && !JadEnchs.getInstance().getConfig().getBoolean("StrikeEnch.DisableBlindness")){
					((Player) e.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, JadEnchs.getInstance().getConfig().getInt("StrikeEnch.BlindnessDuration") * 20, 1, false , false));
				}
			
				// Nausea uses the same seconds-to-ticks conversion and amplifier as blindness,
				// with its own config switch.
				if(e.getEntity() instanceof Player && !JadEnchs.getInstance().getConfig().getBoolean("StrikeEnch.DisableNausea")){
					((Player) e.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, JadEnchs.getInstance().getConfig().getInt("StrikeEnch.NauseaDuration") * 20, 1, false , false));
				}
			}
		}
		

	}
}
