/*
 * Opens an ender chest for the sending player: their own, or, under a command whose name starts
 * with p, that of a named online player.
 */
package net.oblafen;

import net.Proton;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class EnderChestCommand implements CommandExecutor {
    public EnderChestCommand(Proton plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        boolean ofOther = command.getName().startsWith("p");
        // The own form takes no arguments and the p form takes exactly one; any other count gives
        // false.
        if (!(sender instanceof Player player) || args.length != (ofOther ? 1 : 0)) {
            return false;
        }
        Player target = ofOther ? Bukkit.getPlayer(args[0]) : player;
        if (target == null) {
            player.sendMessage(ChatColor.RED + "Player not found.");
        } else {
            player.openInventory(target.getEnderChest());
        }
        return true;
    }
}
