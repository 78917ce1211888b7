/*
 * Throws the sending player straight up by setting their velocity to 2 blocks per tick on the y
 * axis, with no sideways motion.
 */
package net.oblafen;

import net.Proton;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class LaunchCommand implements CommandExecutor {
    public LaunchCommand(Proton plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            return false;
        }
        player.setVelocity(new Vector(0, 2, 0));
        return true;
    }
}
