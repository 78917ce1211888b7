/*
 * Toggles whether the sending player is hidden from other online players, keeping the state in the
 * vanished-player set the plugin holds.
 */
package net.oblafen;

import java.util.*;

import net.Proton;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class VanishCommand implements CommandExecutor {
    private final Proton plugin;

    public VanishCommand(Proton plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            return false;
        }
        Set<UUID> vanished = plugin.getVanishedPlayers();
        // add returns true for a new id, meaning vanish is on; otherwise remove clears the id and
        // the result is off.
        boolean vanishing = vanished.add(player.getUniqueId()) || !vanished.remove(player.getUniqueId());
        for (Player other : Bukkit.getOnlinePlayers()) {
            if (!vanishing) {
                other.showPlayer(plugin, player);
            } else if (!other.hasPermission("vanish.see")) {
                other.hidePlayer(plugin, player);
            }
        }
        player.sendMessage(ChatColor.GREEN + "Vanish " + (vanishing ? "on." : "off."));
        return true;
    }
}
