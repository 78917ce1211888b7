/*
 * Removes every entity that is not a player from all loaded worlds and reports the count to the
 * sender, who may be the console.
 */
package net.oblafen;

import net.Proton;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;

public class KillAllCommand implements CommandExecutor {
    public KillAllCommand(Proton plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        int removed = 0;
        for (World world : Bukkit.getWorlds()) {
            for (Entity entity : world.getEntities()) {
                if (!(entity instanceof Player)) {
                    entity.remove();
                    // The count covers mobs, dropped items and any other non-player entity alike.
                    removed++;
                }
            }
        }
        sender.sendMessage(ChatColor.GREEN + "Removed " + removed + " entities.");
        return true;
    }
}
