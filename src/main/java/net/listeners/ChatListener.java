/*
 * Cancels chat from muted players with a red notice and otherwise puts the sender's rank prefixes
 * before the name in the chat format. It reads the mute and rank state kept by the MuteCommand and
 * RankCommand instances passed in.
 */
package net.listeners;

import java.util.Set;

import net.Proton;
import net.oblafen.*;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
    private final MuteCommand muteCommand;
    private final RankCommand rankCommand;

    public ChatListener(Proton plugin, MuteCommand muteCommand, RankCommand rankCommand) {
        this.muteCommand = muteCommand;
        this.rankCommand = rankCommand;
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        if (muteCommand.isMuted(player.getUniqueId())) {
            event.setCancelled(true);
            player.sendMessage(ChatColor.RED + "You are muted.");
            return;
        }
        String prefixes = "";
        // A player with no rank entry gets an empty set, so no prefix is added.
        for (String rank : rankCommand.getPlayerRanks().getOrDefault(player.getUniqueId(), Set.of())) {
            prefixes += rankCommand.getPrefixForRank(rank);
        }
        // Bukkit fills %1$s with the sender's display name and %2$s with the message.
        event.setFormat(prefixes + "%1$s: %2$s");
    }
}
