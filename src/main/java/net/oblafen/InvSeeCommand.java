/*
 * Opens a named online player's inventory in the sending player's view.
 */
package net.oblafen;

import java.util.List;

import net.Proton;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class InvSeeCommand implements TabExecutor {
    public InvSeeCommand(Proton plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console senders get false because they have no view to open.
        if (!(sender instanceof Player player) || args.length != 1) {
            return false;
        }
        // getPlayer searches only online players, so an offline name gives null.
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            player.sendMessage(ChatColor.RED + "Player not found.");
        } else {
            player.openInventory(target.getInventory());
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Returning null asks Bukkit for its default completion, which is the online player names.
        return null;
    }
}
