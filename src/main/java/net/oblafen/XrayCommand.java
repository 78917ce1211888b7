/*
 * Lets players toggle diamond alerts. When anyone breaks a block whose material name ends in
 * DIAMOND_ORE, each alerted online player is told who broke it. Toggled ids are kept in an
 * in-memory set.
 */
package net.oblafen;

import java.util.*;

import net.Proton;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;

public class XrayCommand implements CommandExecutor, Listener {
    private final Set<UUID> alertedPlayers = new HashSet<>();

    public XrayCommand(Proton plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            return false;
        }
        // add returns true when the id is new, meaning on; when the id was present, remove runs
        // and the result is off.
        boolean alerted = alertedPlayers.add(player.getUniqueId()) || !alertedPlayers.remove(player.getUniqueId());
        player.sendMessage(ChatColor.GREEN + "Xray alerts " + (alerted ? "on." : "off."));
        return true;
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        if (event.getBlock().getType().name().endsWith("DIAMOND_ORE")) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                // The breaker also gets the alert if they have turned alerts on.
                if (alertedPlayers.contains(player.getUniqueId())) {
                    player.sendMessage(ChatColor.AQUA + event.getPlayer().getName() + " found diamond ore.");
                }
            }
        }
    }
}
