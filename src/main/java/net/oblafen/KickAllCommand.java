/*
 * Kicks every online player except the sender, using the arguments joined by spaces as the kick
 * message.
 */
package net.oblafen;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class KickAllCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Looping over a copy keeps kicks from changing the collection being iterated.
        for (Player player : new ArrayList<>(Bukkit.getOnlinePlayers())) {
            if (player != sender) {
                player.kickPlayer(String.join(" ", args));
            }
        }
        return true;
    }
}
