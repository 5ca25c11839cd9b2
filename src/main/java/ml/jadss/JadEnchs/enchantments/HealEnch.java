/*
 * Defines a single-level Heal enchantment under id 101 that reports weapons as its target.
 */
package ml.jadss.JadEnchs.enchantments;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

public class HealEnch extends Enchantment {

	public HealEnch() {
		super(101);
	}

	@Override
	public boolean canEnchantItem(ItemStack item) {
		// Accepts any item, so the weapon target is only reported and never checked here.
		return true;
	}

	@Override
	public boolean conflictsWith(Enchantment other) {
		return false;
	}

	@Override
	public EnchantmentTarget getItemTarget() {
		return EnchantmentTarget.WEAPON;
	}

	@Override
	public int getMaxLevel() {
		return 1;
	}

	@Override
	public String getName() {
		return "Heal";
	}

	@Override
	public int getStartLevel() {
		return 1;
	}


	
}
