/*
 * Sets the sending player's display name to the single argument; ChatListener's format shows this
 * name as %1$s.
 */
package net.oblafen;

import net.Proton;

import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class NickCommand implements CommandExecutor {
    public NickCommand(Proton plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A name with spaces splits into several arguments and so gives false.
        if (!(sender instanceof Player player) || args.length != 1) {
            return false;
        }
        player.setDisplayName(args[0]);
        return true;
    }
}
