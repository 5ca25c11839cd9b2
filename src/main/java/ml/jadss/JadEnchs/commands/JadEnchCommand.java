/*
 * Dispatches the plugin command for players only. The first argument, compared ignoring case,
 * picks the menu or material subcommand, and anything else, including no argument, falls through
 * to help. Each subcommand object is built with the player and not kept.
 */
package ml.jadss.JadEnchs.commands;

import ml.jadss.JadEnchs.commands.subcommands.EnchsCommand;
import ml.jadss.JadEnchs.commands.subcommands.HelpCommand;
import ml.jadss.JadEnchs.commands.subcommands.MaterialCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JadEnchCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only a player can use this command.");
            // Returning true here as well keeps Bukkit from also printing the command's usage
            // text.
            return true;
        }
        Player pl = (Player) sender;
        if (args.length > 0 && args[0].equalsIgnoreCase("Menu")) {
            new EnchsCommand(pl);
        } else if (args.length > 0 && args[0].equalsIgnoreCase("Material")) {
            new MaterialCommand(pl);
        } else {
            new HelpCommand(pl);
        }
        return true;
    }
}
