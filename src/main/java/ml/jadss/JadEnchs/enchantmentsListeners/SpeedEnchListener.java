/*
 * Keeps a Speed potion effect matched to the boots' speed enchantment whenever a player clicks in
 * or closes an inventory. Both handlers run the same checks. If the enchantment is worn and no
 * Speed is active, an effect of MAX_VALUE duration is added at an amplifier equal to the
 * enchantment level. If the active amplifier differs from the level, Speed is removed so a later
 * event re-adds it. Without the enchantment, or with no boots, any Speed with more than 9600 ticks
 * left is removed with a configured message.
 */
package ml.jadss.JadEnchs.enchantmentsListeners;

import ml.jadss.JadEnchs.JadEnchs;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpeedEnchListener implements Listener{
	
	/**
	 * InventoryClickEvent fires before the click is applied, so boots being moved by this click
	 * are seen by a later event, such as the close handler.
	 */
	@EventHandler
	public void onInventoryChange(InventoryClickEvent e){
		
		// getWhoClicked returns a HumanEntity, which is cast to Player here.
		Player pl = (Player) e.getWhoClicked();
		// Both the boots and their meta must exist before enchantments are read; missing boots
		// fall to the final else branch.
		if(pl.getEquipment().getBoots() != null && pl.getEquipment().getBoots().getItemMeta() != null){	
			if(pl.getEquipment().getBoots().getItemMeta().getEnchants().containsKey(JadEnchs.speedEnch)){
				if(!pl.hasPotionEffect(PotionEffectType.SPEED)){
					pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("SpeedEnch.Effected")));
					// The duration is Integer.MAX_VALUE ticks and the amplifier is the raw
					// enchantment level, so level 2 gives amplifier 2; the false flags turn
					// ambient and particles off.
					pl.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, pl.getEquipment().getBoots().getItemMeta().getEnchantLevel(JadEnchs.speedEnch), false, false));
				} else {
					for(PotionEffect p : pl.getActivePotionEffects()){
						if(p.getType().equals(PotionEffectType.SPEED)){
							// A mismatch only removes the effect. Because hasPotionEffect is then
							// false, the next click or close adds it back at the current level.
							if(pl.getEquipment().getBoots().getItemMeta().getEnchantLevel(JadEnchs.speedEnch) != p.getAmplifier()){
								pl.removePotionEffect(PotionEffectType.SPEED);
							}
						}
					}
				}
				
			} else {
				if(pl.hasPotionEffect(PotionEffectType.SPEED)){
					for(PotionEffect p : pl.getActivePotionEffects()){
						if(p.getType().equals(PotionEffectType.SPEED)){
							// The MAX_VALUE effect added above always exceeds 9600 ticks and is
							// removed; Speed with 9600 ticks or fewer remaining stays.
							if(p.getDuration() > 9600){
								pl.removePotionEffect(PotionEffectType.SPEED);
								pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("SpeedEnch.LostIt")));
								// A player has at most one Speed effect, so the loop stops after
								// removing it.
								break;
							}
						}
					}
				}
			}
		} else {
			// With no boots, the same long-effect removal applies.
			if(pl.hasPotionEffect(PotionEffectType.SPEED)){
				for(PotionEffect p : pl.getActivePotionEffects()){
					if(p.getType().equals(PotionEffectType.SPEED)){
						if(p.getDuration() > 9600){
							pl.removePotionEffect(PotionEffectType.SPEED);
							pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("SpeedEnch.LostIt")));
							break;
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * Repeats the click handler's logic when the inventory closes, applying the final equipment
	 * state.
	 */
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e){

	  // InventoryCloseEvent.getPlayer returns a HumanEntity, cast here to Player.
	  Player pl = (Player) e.getPlayer();
	  
	  if(pl.getEquipment().getBoots() != null && pl.getEquipment().getBoots().getItemMeta() != null){
		  if(pl.getEquipment().getBoots().getItemMeta().getEnchants().containsKey(JadEnchs.speedEnch)){
			  if(!pl.hasPotionEffect(PotionEffectType.SPEED)){
				  pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("SpeedEnch.Effected")));
				  // Same grant as on click: MAX_VALUE duration and amplifier equal to the
				  // enchantment level.
				  pl.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, pl.getEquipment().getBoots().getItemMeta().getEnchantLevel(JadEnchs.speedEnch), false, false));
			  } else {
				  for(PotionEffect p : pl.getActivePotionEffects()){
						if(p.getType().equals(PotionEffectType.SPEED)){
							// A removed effect is re-added at the new level by the next click or
							// close.
							if(pl.getEquipment().getBoots().getItemMeta().getEnchantLevel(JadEnchs.speedEnch) != p.getAmplifier()){
								pl.removePotionEffect(PotionEffectType.SPEED);
							}
						}
					}
			  }
			  
		  } else {
			  if(pl.hasPotionEffect(PotionEffectType.SPEED)){
				  for(PotionEffect p : pl.getActivePotionEffects()){
						if(p.getType().equals(PotionEffectType.SPEED)){
							// Only Speed longer than 9600 ticks is removed, which always includes
							// the MAX_VALUE effect granted here.
							if(p.getDuration() > 9600){
								pl.removePotionEffect(PotionEffectType.SPEED);
								pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("SpeedEnch.LostIt")));
								break;
							}
						}
					}
			  }
		  }
	  } else {
		  // With no boots, the same removal rule applies.
		  if(pl.hasPotionEffect(PotionEffectType.SPEED)){
			  for(PotionEffect p : pl.getActivePotionEffects()){
					if(p.getType().equals(PotionEffectType.SPEED)){
						if(p.getDuration() > 9600){
							pl.removePotionEffect(PotionEffectType.SPEED);
							pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("SpeedEnch.LostIt")));
							break;
						}
					}
				}
		  }
	  }
	  
  }


   
}
