/*
 * Launches a sneaking player who right-clicks air holding a non-book item with the rocket
 * enchantment, then cancels that player's next fall damage. A static map holds each player's
 * cooldown expiry in milliseconds, keyed by UUID string. A list records launched players until a
 * fall damage event consumes their entry.
 */
package ml.jadss.JadEnchs.enchantmentsListeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import ml.jadss.JadEnchs.JadEnchs;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class RocketEnchListener implements Listener{

	public static HashMap<String, Long> cooldown = new HashMap<String,Long>();
	/**
	 * Each launch adds one entry, even for a player already listed, and each cancelled fall
	 * removes one, so two launches before landing cancel two falls.
	 */
	private List<UUID> PlayersFlying = new ArrayList<UUID>();
	@EventHandler
	public void onInteractListenerEnch(PlayerInteractEvent e) {

		Player pl = e.getPlayer();
		if (e.getItem() != null && e.getItem().getItemMeta() != null && e.getItem().getItemMeta().getEnchants() != null && e.getItem().getItemMeta().getEnchants().containsKey(Enchantment.getByName(JadEnchs.rocketEnch.getName()))){
			if(e.getItem().getType() == Material.ENCHANTED_BOOK){
				return;
			}
			if(e.getAction().equals(Action.RIGHT_CLICK_AIR) && pl.isSneaking()){
				// The launch is refused while the stored expiry is ahead of now; with no stored
				// entry it proceeds.
				if(cooldown.containsKey(pl.getUniqueId().toString()) && (cooldown.get(pl.getUniqueId().toString()) - System.currentTimeMillis()) > 0){
					pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("RocketEnch.AtCooldown")));
				} else {
					pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("RocketEnch.EnchUsed")));
					// The look direction is scaled by Multiplier times level, then its Y is
					// replaced by VerticalMultiplier times level; for example, Multiplier 2,
					// VerticalMultiplier 1 and level 3 scale the direction by 6 and set Y to 3.
					pl.setVelocity(pl.getLocation().getDirection().multiply(JadEnchs.getInstance().getConfig().getInt("RocketEnch.Multiplier") * e.getItem().getItemMeta().getEnchantLevel(JadEnchs.rocketEnch)).setY(JadEnchs.getInstance().getConfig().getInt("RocketEnch.VerticalMultiplier") * e.getItem().getItemMeta().getEnchantLevel(JadEnchs.rocketEnch)));
					// The expiry is now plus the configured seconds times 1000.
					cooldown.put(e.getPlayer().getUniqueId().toString(), System.currentTimeMillis() + (1000 * JadEnchs.getInstance().getConfig().getInt("RocketEnch.cooldown")));	
					PlayersFlying.add(e.getPlayer().getUniqueId());
				} 
			} 
		}

	}

	/**
	 * With ignoreCancelled, a fall already cancelled elsewhere does not reach this handler and
	 * does not consume a list entry.
	 */
	@EventHandler(ignoreCancelled = true)
	public void checkFallDamage(EntityDamageEvent e){
		if(e.getEntity() instanceof Player){
			Player pl = (Player) e.getEntity();
			if(e.getCause().equals(EntityDamageEvent.DamageCause.FALL)){
				if(PlayersFlying.contains(pl.getUniqueId())){
					PlayersFlying.remove(pl.getUniqueId());
					e.setCancelled(true);
				}
			} else {
				e.setCancelled(false);
			}
		}

	}


}
