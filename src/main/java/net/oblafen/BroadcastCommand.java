/*
 * Broadcasts the arguments, joined by single spaces, to the server under a gold [Broadcast] tag.
 */
package net.oblafen;

import org.bukkit.*;
import org.bukkit.command.*;

public class BroadcastCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            // Returning false makes Bukkit show the command's usage.
            return false;
        }
        Bukkit.broadcastMessage(ChatColor.GOLD + "[Broadcast] " + String.join(" ", args));
        return true;
    }
}
