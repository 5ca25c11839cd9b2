package ml.jadss.JadEnchs.util;

import java.lang.reflect.Field;

import org.bukkit.enchantments.Enchantment;

public class RegisterEnchantments {

	public static void registerEnchantment(Enchantment enchantment) {

		try {
			// the server stops accepting new enchantments before plugins load
			Field acceptingNew = Enchantment.class.getDeclaredField("acceptingNew");
			acceptingNew.setAccessible(true);
			acceptingNew.set(null, true);
			Enchantment.registerEnchantment(enchantment);
		} catch (IllegalArgumentException e) {
			// already registered with this id (after a /reload): the registered one stays
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}

	}

}
