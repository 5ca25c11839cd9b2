/*
 * Fully heals a player who right-clicks air while sneaking, holding a non-book item with the heal
 * enchantment. A per-player cooldown applies, kept in a static map from UUID string to expiry time
 * in milliseconds. While that time lies ahead the heal is refused with a message. A player already
 * at full health gets a message and no cooldown starts.
 */
package ml.jadss.JadEnchs.enchantmentsListeners;

import java.util.HashMap;

import ml.jadss.JadEnchs.JadEnchs;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class HealEnchListeners implements Listener{

    public static HashMap<String, Long> cooldown = new HashMap<String,Long>();
    
    @EventHandler
    public void onInteractListenerEnch(PlayerInteractEvent e) {

    Player pl = e.getPlayer();
    // The enchantment is looked up by the heal enchantment's name, and each step of the chain is
    // null-checked before the key test.
    if (e.getItem() != null && e.getItem().getItemMeta() != null && e.getItem().getItemMeta().getEnchants() != null && e.getItem().getItemMeta().getEnchants().containsKey(Enchantment.getByName(JadEnchs.healEnch.getName()))){
        // Enchanted books that store the enchantment are ignored, so only enchanted gear triggers
        // the heal.
        if(e.getItem().getType() == Material.ENCHANTED_BOOK){
            return;
        }
        if(e.getAction().equals(Action.RIGHT_CLICK_AIR) && pl.isSneaking()){
        	if(cooldown.containsKey(pl.getUniqueId().toString()) && (cooldown.get(pl.getUniqueId().toString()) - System.currentTimeMillis()) > 0){
        		pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("HealEnch.AtCooldown")));
        	} else if(pl.getHealth() != pl.getMaxHealth()){                
        		// The expiry is now plus the configured seconds times 1000; for example, a
        		// cooldown of 30 gives now + 30000 ms, and it is written only when a heal actually
        		// happens.
        		cooldown.put(e.getPlayer().getUniqueId().toString(), System.currentTimeMillis() + (1000 * JadEnchs.getInstance().getConfig().getInt("HealEnch.cooldown")));
                pl.setHealth(pl.getMaxHealth());
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("HealEnch.EnchUsed")));
        	} else {
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("HealEnch.AtFullHealth")));
            }
    } 
}

}
}
