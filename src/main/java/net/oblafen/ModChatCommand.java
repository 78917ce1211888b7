/*
 * Sends the joined arguments, tagged with the sender's name, to each online player who holds at
 * least one rank. The sender sees the message only if they are ranked.
 */
package net.oblafen;

import java.util.Set;

import net.Proton;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class ModChatCommand implements CommandExecutor {
    private final Proton plugin;

    public ModChatCommand(Proton plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            return false;
        }
        String message = ChatColor.AQUA + "[ModChat] " + sender.getName() + ": " + String.join(" ", args);
        for (Player player : Bukkit.getOnlinePlayers()) {
            // A player missing from the plugin's rank map counts as having no ranks and is
            // skipped.
            if (!plugin.getRanks().getPlayerRanks().getOrDefault(player.getUniqueId(), Set.of()).isEmpty()) {
                player.sendMessage(message);
            }
        }
        return true;
    }
}
