/*
 * Declares a Bukkit enchantment built with numeric id 107, targeting tools with levels 1 through
 * 5, that accepts any item and conflicts with no other enchantment.
 */
package ml.jadss.JadEnchs.enchantments;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

public class LumberJackEnch extends Enchantment {

	public LumberJackEnch() {
		super(107);
	}

	@Override
	public boolean canEnchantItem(ItemStack item) {
		return true;
	}

	@Override
	public boolean conflictsWith(Enchantment other) {
		return false;
	}

	@Override
	public EnchantmentTarget getItemTarget() {
		return EnchantmentTarget.TOOL;
	}

	@Override
	public int getMaxLevel() {
		return 5;
	}

	@Override
	public String getName() {
		// The name is returned exactly as written.
		return "Lunmber Jack";
	}

	@Override
	public int getStartLevel() {
		return 1;
	}


	
}
