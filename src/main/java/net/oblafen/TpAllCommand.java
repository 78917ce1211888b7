/*
 * Teleports every other online player to the sending player's location; console senders get false
 * because they have no location.
 */
package net.oblafen;

import net.Proton;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class TpAllCommand implements CommandExecutor {
    public TpAllCommand(Proton plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            return false;
        }
        for (Player other : Bukkit.getOnlinePlayers()) {
            if (other != player) {
                // The sender stays put, so every teleport targets the same spot.
                other.teleport(player.getLocation());
            }
        }
        return true;
    }
}
