/*
 * Toggles whether the sending player is allowed to fly and tells them the new state.
 */
package net.oblafen;

import net.Proton;

import org.bukkit.ChatColor;
import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {
    public FlyCommand(Proton plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            return false;
        }
        // The new value is the inverse of the current one, so repeated runs alternate.
        boolean flying = !player.getAllowFlight();
        player.setAllowFlight(flying);
        player.sendMessage(ChatColor.GREEN + "Fly " + (flying ? "on." : "off."));
        return true;
    }
}
