/*
 * Builds one 18-slot inventory, titled from the Inventory.Name config entry, that every player
 * opening the enchantment menu shares. The static field is created when the class is first
 * initialized, which reads config through JadEnchs.getInstance, so that must not happen before the
 * plugin is enabled. setupInv fills the slots. Constructing the class only opens the inventory for
 * a player, showing whatever setupInv placed last, or nothing if it was never called.
 */
package ml.jadss.JadEnchs.commands.subcommands;

import java.util.ArrayList;
import java.util.List;

import ml.jadss.JadEnchs.JadEnchs;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EnchsCommand {
    private static Inventory inv = Bukkit.createInventory(null,18, ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.Name")));

    public EnchsCommand(Player player){
        player.openInventory(inv);
    }

    public static void setupInv(){
        ItemStack barrierItemStack = new ItemStack(Material.BARRIER, 1 , (short) 0);
        // The information panes fill the corner slots 0, 8, 9 and 17 of the two 9-slot rows; each
        // configured lore line is colour-translated, and a missing lore list gives empty lore.
        ItemStack glassItemStack = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 3);
        ItemMeta meta = glassItemStack.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Inventory.InformationGlass.Name")));
        List<String> lore = new ArrayList<>();
        for (String s : JadEnchs.getInstance().getConfig().getStringList("Inventory.InformationGlass.lore")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', s));
        }
        meta.setLore(lore);
        glassItemStack.setItemMeta(meta);
        inv.setItem(0, glassItemStack);
        inv.setItem(8, glassItemStack);
        inv.setItem(9, glassItemStack);
        inv.setItem(17, glassItemStack);

        // Barriers fill slots 11 to 16, the second-row spaces left after the eighth book.
        inv.setItem(11, barrierItemStack);
        inv.setItem(12, barrierItemStack);
        inv.setItem(13, barrierItemStack);
        inv.setItem(14, barrierItemStack);
        inv.setItem(15, barrierItemStack);
        inv.setItem(16, barrierItemStack);

        // Books take slots 1 to 7 across the top row and then 10, in the same order as the static
        // fields in JadEnchs.
        inv.setItem(1, JadEnchs.healEnchEnchantedBook);
        inv.setItem(2, JadEnchs.damageEnchEnchantedBook);
        inv.setItem(3, JadEnchs.speedEnchEnchantedBook);
        inv.setItem(4, JadEnchs.healthBoostEnchEnchantedBook);
        inv.setItem(5, JadEnchs.rocketEnchEnchantedBook);
        inv.setItem(6, JadEnchs.strikeEnchEnchantedBook);
        inv.setItem(7, JadEnchs.lumberJackEnchEnchantedBook);
        inv.setItem(10, JadEnchs.unstableArrowsEnchEnchantedBook);
    }
}
