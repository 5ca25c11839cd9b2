/*
 * Declares a Bukkit enchantment built with numeric id 104, named Health Boost, targeting
 * chestplates with levels 1 through 20, that accepts any item and conflicts with nothing.
 */
package ml.jadss.JadEnchs.enchantments;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

public class HealthBoostEnch extends Enchantment {

	public HealthBoostEnch() {
		super(104);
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
		return EnchantmentTarget.ARMOR_TORSO;
	}

	@Override
	public int getMaxLevel() {
		// HealthBoostListener passes this level straight through as the potion amplifier, so up to
		// 20.
		return 20;
	}

	@Override
	public String getName() {
		return "Health Boost";
	}

	@Override
	public int getStartLevel() {
		return 1;
	}


	
}
