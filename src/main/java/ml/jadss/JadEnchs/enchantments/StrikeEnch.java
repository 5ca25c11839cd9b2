/*
 * Declares a Bukkit enchantment built with numeric id 106, named Strike, targeting bows with
 * levels 1 through 5, that accepts any item and conflicts with no other enchantment.
 */
package ml.jadss.JadEnchs.enchantments;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

public class StrikeEnch extends Enchantment {

	public StrikeEnch() {
		super(106);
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
		return EnchantmentTarget.BOW;
	}

	@Override
	public int getMaxLevel() {
		// With the listener's roll of 0 to 5, level 5 succeeds every time.
		return 5;
	}

	@Override
	public String getName() {
		return "Strike";
	}

	@Override
	public int getStartLevel() {
		return 1;
	}


	
}
