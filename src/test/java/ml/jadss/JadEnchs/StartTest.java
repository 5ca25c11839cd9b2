package ml.jadss.JadEnchs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.Mockito.verify;

import java.io.File;

import ml.jadss.JadEnchs.commands.JadEnchCommand;
import ml.jadss.JadEnchs.enchantments.HealEnch;
import ml.jadss.JadEnchs.util.RegisterEnchantments;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredListener;
import org.junit.Test;

public class StartTest extends PluginTest {

    @Test
    public void onEnableRegistersEverythingAndASecondRegistrationKeepsTheFirst() {
        Enchantment[] enchs = { JadEnchs.healEnch, JadEnchs.damageEnch, JadEnchs.speedEnch, JadEnchs.healthBoostEnch, JadEnchs.rocketEnch, JadEnchs.strikeEnch, JadEnchs.lumberJackEnch, JadEnchs.unstableArrowsEnch };
        ItemStack[] books = { JadEnchs.healEnchEnchantedBook, JadEnchs.damageEnchEnchantedBook, JadEnchs.speedEnchEnchantedBook, JadEnchs.healthBoostEnchEnchantedBook, JadEnchs.rocketEnchEnchantedBook, JadEnchs.strikeEnchEnchantedBook, JadEnchs.lumberJackEnchEnchantedBook, JadEnchs.unstableArrowsEnchEnchantedBook };
        for (int i = 0; i < 8; i++) {
            assertSame(enchs[i], Enchantment.getById(101 + i));
            assertEquals(1, books[i].getEnchantmentLevel(enchs[i]));
        }
        assertSame(JadEnchs.healEnch, Enchantment.getByName("Heal"));
        assertTrue(new File(dataFolder, "config.yml").isFile());
        assertTrue(plugin.getCommand("JadEnchs").getExecutor() instanceof JadEnchCommand);
        assertEquals(12, HandlerList.getRegisteredListeners(plugin).stream().map(RegisteredListener::getListener).distinct().count());
        verify(console).sendMessage(contains("Metrics"));
        verify(console).sendMessage(contains("Have Been"));

        RegisterEnchantments.registerEnchantment(new HealEnch());
        assertSame(JadEnchs.healEnch, Enchantment.getById(101));

        plugin.onDisable();
        verify(console).sendMessage(contains("Disabled"));
    }
}
