/*
 * Defines a Speed enchantment under id 103 that targets boots and has levels 1 and 2.
 */
package ml.jadss.JadEnchs.enchantments;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

public class SpeedEnch extends Enchantment {

	public SpeedEnch() {
		super(103);
	}

	@Override
	public boolean canEnchantItem(ItemStack item) {
		// Any item passes here, and only getItemTarget names boots.
		return true;
	}

	@Override
	public boolean conflictsWith(Enchantment other) {
		return false;
	}

	@Override
	public EnchantmentTarget getItemTarget() {
		return EnchantmentTarget.ARMOR_FEET;
	}

	@Override
	public int getMaxLevel() {
		return 2;
	}

	@Override
	public String getName() {
		return "Speed";
	}

	@Override
	public int getStartLevel() {
		return 1;
	}


	
}
