/*
 * Returns true at the first inventory slot that is null or AIR, else false.
 */
package ml.jadss.JadEnchs.util;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class HasSlotFree {

	public static boolean hasSlotFree(Player pl) {

		boolean hasSlot = false;

		for (ItemStack i : pl.getInventory().getContents()) {
			if (i == null) {

				hasSlot = true;
				return hasSlot;

			}

			if (i.getType().equals(Material.AIR)) {

				hasSlot = true;
				return hasSlot;

			}
		}

		// Reached only when every slot holds an item.
		return hasSlot;

	}

}
