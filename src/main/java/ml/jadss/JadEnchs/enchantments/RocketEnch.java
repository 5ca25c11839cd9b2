/*
 * Defines a Rocket enchantment under id 105 that targets weapons and runs from level 1 to 10.
 */
package ml.jadss.JadEnchs.enchantments;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

public class RocketEnch extends Enchantment {

	public RocketEnch() {
		// Each enchantment needs its own id, because registering a taken id throws and the
		// enchantment already registered stays.
		super(105);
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
		return EnchantmentTarget.WEAPON;
	}

	@Override
	public int getMaxLevel() {
		return 10;
	}

	@Override
	public String getName() {
		return "Rocket";
	}

	@Override
	public int getStartLevel() {
		return 1;
	}


	
}
