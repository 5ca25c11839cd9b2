/*
 * Keeps a Health Boost potion effect matched to the chestplate's health boost enchantment whenever
 * a player clicks in or closes an inventory. Both handlers run the same checks. If the enchantment
 * is worn and no effect is active, an effect of MAX_VALUE duration is added at an amplifier equal
 * to the enchantment level. If the active effect's amplifier differs from the level, the effect is
 * removed so a later event re-adds it. Without the enchantment, or with no chestplate, any Health
 * Boost with more than 9600 ticks left is removed with a configured message.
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

public class HealthBoostListener implements Listener{
    
    /**
     * InventoryClickEvent fires before the click is applied, so the equipment read here is the
     * state before this click; the close handler below sees the final state.
     */
    @EventHandler
    public void onInventoryChange(InventoryClickEvent e){
        
        // getWhoClicked returns a HumanEntity, which is cast to Player here.
        Player pl = (Player) e.getWhoClicked();

        // Both the chestplate and its meta must exist before enchantments are read; a missing
        // chestplate falls to the final else branch.
        if(pl.getEquipment().getChestplate() != null && pl.getEquipment().getChestplate().getItemMeta() != null){  
            if(pl.getEquipment().getChestplate().getItemMeta().getEnchants().containsKey(JadEnchs.healthBoostEnch)){
                if(!pl.hasPotionEffect(PotionEffectType.HEALTH_BOOST)){
                    pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("HealthBoostEnch.Effected")));
                    // The duration is Integer.MAX_VALUE ticks and the amplifier is the raw
                    // enchantment level, so level 3 gives amplifier 3; the two false flags turn
                    // ambient and particles off.
                    pl.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, Integer.MAX_VALUE, pl.getEquipment().getChestplate().getItemMeta().getEnchantLevel(JadEnchs.healthBoostEnch), false, false));
                } else {
                    for(PotionEffect p : pl.getActivePotionEffects()){
                        if(p.getType().equals(PotionEffectType.HEALTH_BOOST)){
                            // A mismatch only removes the effect. Because hasPotionEffect is then
                            // false, the next click or close adds it back at the current level.
                            if(pl.getEquipment().getChestplate().getItemMeta().getEnchantLevel(JadEnchs.healthBoostEnch) != p.getAmplifier()){
                                pl.removePotionEffect(PotionEffectType.HEALTH_BOOST);
                            }
                        }
                    }
                }
                
            } else {
                if(pl.hasPotionEffect(PotionEffectType.HEALTH_BOOST)){
                    for(PotionEffect p : pl.getActivePotionEffects()){
                        if(p.getType().equals(PotionEffectType.HEALTH_BOOST)){
                            // The MAX_VALUE effect added above always exceeds 9600 ticks and is
                            // removed here; an effect with 9600 ticks or fewer remaining stays in
                            // place.
                            if(p.getDuration() > 9600){
                                pl.removePotionEffect(PotionEffectType.HEALTH_BOOST);
                                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("HealthBoostEnch.LostIt")));
                                // A player has at most one effect of a type, so the loop stops
                                // after removing it.
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // With no chestplate, the same removal rule applies as for a chestplate without the
            // enchantment.
            if(pl.hasPotionEffect(PotionEffectType.HEALTH_BOOST)){
                for(PotionEffect p : pl.getActivePotionEffects()){
                    if(p.getType().equals(PotionEffectType.HEALTH_BOOST)){
                        if(p.getDuration() > 9600){
                            pl.removePotionEffect(PotionEffectType.HEALTH_BOOST);
                            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("HealthBoostEnch.LostIt")));
                            break;
                        }
                    }
                }
            }
        }
        
    }
    
    /**
     * Repeats the click handler's logic when the inventory closes, so the equipment as it finally
     * stands is applied.
     */
    @EventHandler
    public void onInventoryClose(InventoryCloseEvent e){

      // InventoryCloseEvent.getPlayer returns a HumanEntity, cast here to Player.
      Player pl = (Player) e.getPlayer();
      
      if(pl.getEquipment().getChestplate() != null && pl.getEquipment().getChestplate().getItemMeta() != null){
          if(pl.getEquipment().getChestplate().getItemMeta().getEnchants().containsKey(JadEnchs.healthBoostEnch)){
              if(!pl.hasPotionEffect(PotionEffectType.HEALTH_BOOST)){
                  pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("HealthBoostEnch.Effected")));
                  // Same grant as on click: MAX_VALUE duration, amplifier equal to the enchantment
                  // level, no ambient or particles.
                  pl.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, Integer.MAX_VALUE, pl.getEquipment().getChestplate().getItemMeta().getEnchantLevel(JadEnchs.healthBoostEnch), false, false));
              } else {
                  for(PotionEffect p : pl.getActivePotionEffects()){
                      if(p.getType().equals(PotionEffectType.HEALTH_BOOST)){
                          // A removed effect is re-added at the new level by the next click or
                          // close.
                          if(pl.getEquipment().getChestplate().getItemMeta().getEnchantLevel(JadEnchs.healthBoostEnch) != p.getAmplifier()){
                              pl.removePotionEffect(PotionEffectType.HEALTH_BOOST);
                          }
                      }
                  }
              }
          } else {
              if(pl.hasPotionEffect(PotionEffectType.HEALTH_BOOST)){
                  for(PotionEffect p : pl.getActivePotionEffects()){
                      if(p.getType().equals(PotionEffectType.HEALTH_BOOST)){
                          // Only effects longer than 9600 ticks are removed, which always includes
                          // the MAX_VALUE one granted above.
                          if(p.getDuration() > 9600){
                              pl.removePotionEffect(PotionEffectType.HEALTH_BOOST);
                              pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("HealthBoostEnch.LostIt")));
                              break;
                          }
                      }
                  }
              }
          }
      } else {
          // With no chestplate, the same long-effect removal applies.
          if(pl.hasPotionEffect(PotionEffectType.HEALTH_BOOST)){
              for(PotionEffect p : pl.getActivePotionEffects()){
                  if(p.getType().equals(PotionEffectType.HEALTH_BOOST)){
                      if(p.getDuration() > 9600){
                          pl.removePotionEffect(PotionEffectType.HEALTH_BOOST);
                          pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("HealthBoostEnch.LostIt")));
                          break;
                      }
                  }
              }
          }
      }
      
  }


   
}
