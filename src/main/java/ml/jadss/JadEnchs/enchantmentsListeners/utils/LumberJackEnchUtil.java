/*
 * Breaks the column of logs above a given block for a player, up to a limit set by the lumberjack
 * enchantment level on the held item, and adds an item stack to the player's inventory for each
 * break.
 */
package ml.jadss.JadEnchs.enchantmentsListeners.utils;

import ml.jadss.JadEnchs.JadEnchs;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LumberJackEnchUtil {

    /**
     * Entry point: null, typeless and air blocks are skipped before any climbing starts.
     */
    public static void breakCloseBlocks(Player pl, Block block) {
        if (block == null) return;
        if (block.getType() == null) return;
        if (block.getType().equals(Material.AIR)) return;
        BreakUpBlock(block, pl);
    }

    private static void BreakUpBlock(Block block, Player pl) {
        // Counts the blocks broken so far. The loop stops once this reaches level times
        // LumberJackEnch.BlocksEachLevel; level 2 with 3 per level allows at most 6.
        int timesLooped = 0;
        Block iBlock = block;
        // Climbing starts one block above the given block, which itself is not touched here.
        Location tempLoc = block.getLocation();
        tempLoc.setY(tempLoc.getY() + 1);
        iBlock = tempLoc.getBlock();
        // Break the logs stacked straight above, up to the per-level limit
        while (iBlock != null && timesLooped < (pl.getItemInHand().getEnchantmentLevel(JadEnchs.lumberJackEnch) * JadEnchs.getInstance().getConfig().getInt("LumberJackEnch.BlocksEachLevel")) && ((iBlock.getType().toString().equals("LOG")) || (iBlock.getType().toString().equals("LOG_2")))) {
            // The loop also ends at the first block whose material name is not exactly LOG or
            // LOG_2, so a gap or a different block ends the column.
            iBlock.breakNaturally();
            pl.getInventory().addItem(new ItemStack(iBlock.getType(), 1, (short) 0));
            // Steps one block up for the next pass; the limit is read again on every pass from the
            // held item and config.
            Location iLoc = iBlock.getLocation();
            iLoc.setY(iLoc.getY() + 1);
            iBlock = iLoc.getBlock();
            timesLooped++;
        }
    }

}
