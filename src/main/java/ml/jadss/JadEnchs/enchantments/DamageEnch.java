/*
 * Declares a Bukkit enchantment built with numeric id 102, named Damage, targeting weapons with
 * levels 1 through 5, that accepts any item and conflicts with no other enchantment.
 */
package ml.jadss.JadEnchs.enchantments;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

public class DamageEnch extends Enchantment {

	public DamageEnch() {
		super(102);
	}

	@Override
	public boolean canEnchantItem(ItemStack item) {
		// The item check accepts every item, whatever its type.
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
		return 5;
	}

	@Override
	public String getName() {
		return "Damage";
	}

	@Override
	public int getStartLevel() {
		return 1;
	}


	
}
