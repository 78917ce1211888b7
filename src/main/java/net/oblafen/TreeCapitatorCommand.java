/*
 * Lets each player toggle a mode in which breaking a block whose material name ends in _LOG also
 * breaks the joined blocks of that type, through VeinMinerCommand.breakConnected. Enabled players
 * are kept as ids in an in-memory set.
 */
package net.oblafen;

import java.util.*;

import net.Proton;

import org.bukkit.ChatColor;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;

public class TreeCapitatorCommand implements CommandExecutor, Listener {
    private final Set<UUID> enabledPlayers = new HashSet<>();

    public TreeCapitatorCommand(Proton plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            return false;
        }
        // add returns true for a new id, meaning on; otherwise remove runs and returns true, and
        // the negation yields off.
        boolean enabled = enabledPlayers.add(player.getUniqueId()) || !enabledPlayers.remove(player.getUniqueId());
        player.sendMessage(ChatColor.GREEN + "Tree capitator " + (enabled ? "on." : "off."));
        return true;
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        if (enabledPlayers.contains(event.getPlayer().getUniqueId()) && event.getBlock().getType().name().endsWith("_LOG")) {
            VeinMinerCommand.breakConnected(event.getBlock());
        }
    }
}
