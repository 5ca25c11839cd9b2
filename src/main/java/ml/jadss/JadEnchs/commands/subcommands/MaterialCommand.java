/*
 * Tells the player the material of the item in hand by putting its type name in place of
 * %material% in the Global.GetMaterialCommand config message, then translating '&' colour codes.
 */
package ml.jadss.JadEnchs.commands.subcommands;

import ml.jadss.JadEnchs.JadEnchs;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MaterialCommand {
    public MaterialCommand(Player pl){
        pl.sendMessage(ChatColor.translateAlternateColorCodes('&', JadEnchs.getInstance().getConfig().getString("Global.GetMaterialCommand").replace("%material%", pl.getItemInHand().getType().toString())));
    }
}
