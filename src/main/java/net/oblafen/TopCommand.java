/*
 * Moves the sending player onto the highest block in their column, keeping x, z and facing.
 */
package net.oblafen;

import org.bukkit.Location;
import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class TopCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            return false;
        }
        Location location = player.getLocation();
        // For example, a highest block at y 63 puts the player at y 64, standing on it.
        location.setY(player.getWorld().getHighestBlockYAt(location.getBlockX(), location.getBlockZ()) + 1);
        player.teleport(location);
        return true;
    }
}
