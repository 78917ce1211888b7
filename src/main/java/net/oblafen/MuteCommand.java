/*
 * Keeps muted players as an in-memory set of ids. The mute command adds the named online player,
 * and any other command routed here removes them. ChatListener checks isMuted on each chat
 * message.
 */
package net.oblafen;

import java.util.*;

import net.Proton;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class MuteCommand implements TabExecutor {
    private final Set<UUID> mutedPlayers = new HashSet<>();

    public MuteCommand(Proton plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1) {
            return false;
        }
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            sender.sendMessage(ChatColor.RED + "Player not found.");
        } else if (command.getName().equals("mute")) {
            mutedPlayers.add(target.getUniqueId());
        } else {
            removePlayer(target.getUniqueId());
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        return null;
    }

    public void removePlayer(UUID playerId) {
        mutedPlayers.remove(playerId);
    }

    public boolean isMuted(UUID playerId) {
        return mutedPlayers.contains(playerId);
    }
}
