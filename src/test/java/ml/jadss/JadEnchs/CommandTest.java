package ml.jadss.JadEnchs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class CommandTest extends PluginTest {

    private static Inventory openMenu(Player pl) {
        commandMap.dispatch(pl, "jadenchs Menu");
        ArgumentCaptor<Inventory> menu = ArgumentCaptor.forClass(Inventory.class);
        verify(pl).openInventory(menu.capture());
        return menu.getValue();
    }

    private static InventoryClickEvent click(Player pl, Inventory menu, int slot) {
        InventoryView view = view(pl);
        when(view.getTopInventory()).thenReturn(menu);
        when(view.getItem(slot)).thenReturn(menu.getItem(slot));
        return new InventoryClickEvent(view, SlotType.CONTAINER, slot, ClickType.LEFT, InventoryAction.PICKUP_ALL);
    }

    @Test
    public void commandGivesHelpMaterialAndMenuToPlayersAndOneLineToTheConsole() {
        Player pl = player(new ItemStack(Material.DIAMOND_SWORD));
        commandMap.dispatch(pl, "jadenchs");
        commandMap.dispatch(pl, "jadenchs help");
        commandMap.dispatch(pl, "JadEnchs unknown");
        verify(pl, times(3)).sendMessage(contains("Created By"));
        verify(pl, times(3)).sendMessage(contains("/JadEnchs " + color("&bMaterial")));

        commandMap.dispatch(pl, "jadenchs MATERIAL");
        verify(pl).sendMessage(msg("Global.GetMaterialCommand").replace("%material%", "DIAMOND_SWORD"));

        Inventory menu = openMenu(pl);
        assertEquals(msg("Inventory.Name"), menu.getName());
        assertEquals(18, menu.getSize());
        assertEquals(Arrays.asList(JadEnchs.healEnchEnchantedBook, JadEnchs.damageEnchEnchantedBook, JadEnchs.speedEnchEnchantedBook, JadEnchs.healthBoostEnchEnchantedBook, JadEnchs.rocketEnchEnchantedBook, JadEnchs.strikeEnchEnchantedBook, JadEnchs.lumberJackEnchEnchantedBook, JadEnchs.unstableArrowsEnchEnchantedBook),
                Arrays.asList(menu.getItem(1), menu.getItem(2), menu.getItem(3), menu.getItem(4), menu.getItem(5), menu.getItem(6), menu.getItem(7), menu.getItem(10)));

        commandMap.dispatch(console, "jadenchs menu");
        verify(console).sendMessage("Only a player can use this command.");
    }

    @Test
    public void clickingABookGivesItUnlessThePlayerLacksThePermissionOrHasAFullInventory() {
        Player pl = player(null);
        when(pl.hasPermission(plugin.getConfig().getString("Global.JadEnchCommandPermission"))).thenReturn(true);
        Inventory menu = openMenu(pl);
        InventoryClickEvent e = click(pl, menu, 4);
        call(e);
        assertTrue(e.isCancelled());
        verify(pl.getInventory()).addItem(JadEnchs.healthBoostEnchEnchantedBook);
        verify(pl).sendMessage(msg("Inventory.BookGiven").replace("%type%", "Health Boost"));

        ItemStack[] full = new ItemStack[36];
        Arrays.fill(full, new ItemStack(Material.STONE, 64));
        when(pl.getInventory().getContents()).thenReturn(full);
        call(click(pl, menu, 10));
        verify(pl.getInventory(), never()).addItem(JadEnchs.unstableArrowsEnchEnchantedBook);
        verify(pl).sendMessage(msg("Inventory.InvFull"));

        Player other = player(null);
        call(click(other, openMenu(other), 1));
        verify(other.getInventory(), never()).addItem(any());
        verify(other, never()).sendMessage(anyString());
    }
}
