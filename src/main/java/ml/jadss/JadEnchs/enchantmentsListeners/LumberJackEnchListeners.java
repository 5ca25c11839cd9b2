/*
 * When a player holding an item with the lumber jack enchantment breaks a block whose material
 * name contains LOG, passes the player and block to LumberJackEnchUtil.breakCloseBlocks.
 */
package ml.jadss.JadEnchs.enchantmentsListeners;

import ml.jadss.JadEnchs.JadEnchs;
import ml.jadss.JadEnchs.enchantmentsListeners.utils.LumberJackEnchUtil;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class LumberJackEnchListeners implements Listener {
	
	@EventHandler
	public void OnBlockBreak(BlockBreakEvent e){
		Player pl = e.getPlayer();
		// Empty hands or items without meta are dropped before any enchantment lookup.
		if(pl.getItemInHand() == null || pl.getItemInHand().getItemMeta() == null){
			return;
		}
		// Matches by substring of the material name, so any type whose name contains LOG
		// qualifies.
		if(!e.getBlock().getType().toString().contains("LOG")){
			return;
		}
		if(pl.getItemInHand().getItemMeta().hasEnchant(JadEnchs.lumberJackEnch)){
			Block block = e.getBlock();
			LumberJackEnchUtil.breakCloseBlocks(pl, block);
		}
	}
}
