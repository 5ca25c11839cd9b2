/*
 * Sends the player three colour-coded chat lines, a credit line and usage hints for the Menu and
 * Material subcommands; the constructor does all the work, so creating the object is the whole
 * action.
 */
package ml.jadss.JadEnchs.commands.subcommands;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class HelpCommand {
    public HelpCommand(Player pl){
        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3&lJadEnchs &eCreated By &bSample_Author"));
        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eUse: &3/JadEnchs &bMenu &7&l» &3Choose a Custom Ench book!"));
        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eUse: &3/JadEnchs &bMaterial &7&l» &3Get the material of the item your holding!"));
    }
}
