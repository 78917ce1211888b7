/*
 * Manages player ranks through the /rank command: creating and removing rank names with a chat
 * color, joining and leaving them, and recoloring them. Each rank is mirrored by a main-scoreboard
 * team, named by the upper-cased rank, whose prefix and color come from the rank's color; teams
 * are created lazily when a rank is created, recolored or first joined. Joining or leaving
 * rebuilds the player's tab-list name, syncs their team memberships, and replaces a permission
 * attachment that grants vanish.see only for the mod, admin and manager ranks. All rank data lives
 * in in-memory maps, and read-only views of them are exposed for other code such as chat
 * formatting.
 */
package net.oblafen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.Proton;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class RankCommand implements TabExecutor {
    private final Proton plugin;
    /**
     * Keyed by player UUID; a player gets an entry on their first join and keeps it, possibly
     * empty, afterwards.
     */
    private final Map<UUID, Set<String>> playerRanks = new HashMap<>(); // Hráči a jejich ranky
    private final Map<String, ChatColor> rankColors = new HashMap<>(); // Barvy pro jednotlivé ranky
    /**
     * Keyed by the upper-cased rank name, so rank names differing only in case, such as "Mod" and
     * "mod", map to the same team.
     */
    private final Map<String, Team> teams = new HashMap<>(); // Týmy pro rank systém
    /**
     * At most one attachment per player; updateVanishSeePermission removes the old one before
     * adding a new one.
     */
    private final Map<UUID, PermissionAttachment> vanishSeeAttachments = new HashMap<>();

    public RankCommand(Proton plugin) {
        this.plugin = plugin;
        setupRanks();
    }

    /**
     * Seeds the three built-in ranks without creating teams; their teams appear when a player
     * first joins them or they are recolored.
     */
    public void setupRanks() {
        rankColors.put("mod", ChatColor.GREEN);
        rankColors.put("admin", ChatColor.RED);
        rankColors.put("manager", ChatColor.DARK_PURPLE);
    }

    /**
     * Results are broadcast to every online player, not just the sender.
     */
    public void createRank(String rank, ChatColor color) {
        if (rankColors.containsKey(rank)) {
            Bukkit.broadcastMessage(ChatColor.RED + "Rank already exists.");
            return;
        }
        rankColors.put(rank, color);
        createTeam(rank);
        Bukkit.broadcastMessage(ChatColor.GREEN + "Rank " + rank + " created.");
    }

    public void removeRank(String rank) {
        if (!rankColors.containsKey(rank)) {
            Bukkit.broadcastMessage(ChatColor.RED + "Rank does not exist.");
            return;
        }
        rankColors.remove(rank);
        // unregister also removes the team from the main scoreboard, not only from the cache.
        Team team = teams.remove(rank.toUpperCase());
        if (team != null) {
            team.unregister();
        }
        Bukkit.broadcastMessage(ChatColor.GREEN + "Rank " + rank + " removed.");
    }

    public void joinRank(Player targetPlayer, String rank) {
        if (!rankColors.containsKey(rank)) {
            targetPlayer.sendMessage(ChatColor.RED + "Invalid rank.");
            return;
        }

        Set<String> ranks = playerRanks.computeIfAbsent(targetPlayer.getUniqueId(), k -> new HashSet<>());
        if (ranks.add(rank)) {
            updatePlayerDisplayName(targetPlayer);
            targetPlayer.sendMessage(ChatColor.GREEN + "You have joined the rank: " + rank);
        } else {
            targetPlayer.sendMessage(ChatColor.YELLOW + "You are already in the rank: " + rank);
        }
        // Runs on both branches, so the attachment is rebuilt even when the player was already in
        // the rank.
        updateVanishSeePermission(targetPlayer);
    }

    public void leaveRank(Player targetPlayer, String rank) {
        Set<String> ranks = playerRanks.get(targetPlayer.getUniqueId());
        if (ranks != null && ranks.remove(rank)) {
            updatePlayerDisplayName(targetPlayer);
            targetPlayer.sendMessage(ChatColor.GREEN + "You have left the rank: " + rank);
            updateVanishSeePermission(targetPlayer);
        } else {
            targetPlayer.sendMessage(ChatColor.RED + "You are not in the rank: " + rank);
        }
    }

    /**
     * Calling createTeam on an existing rank reuses the cached team and just reapplies the new
     * prefix and color to it.
     */
    public void setRankColor(String rank, ChatColor color) {
        if (rankColors.containsKey(rank)) {
            rankColors.put(rank, color);
            createTeam(rank);
            Bukkit.broadcastMessage(ChatColor.GREEN + "Color of rank " + rank + " changed to " + color.name());
        } else {
            Bukkit.broadcastMessage(ChatColor.RED + "Rank does not exist.");
        }
    }

    /**
     * Looks first in the cache, then on the main scoreboard, and only then registers; Bukkit's
     * registerNewTeam throws if a team with that name already exists, so a team left on the
     * scoreboard but missing from the cache must be fetched instead.
     */
    private void createTeam(String rank) {
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
        String teamName = rank.toUpperCase();

        // Zkontroluje, zda tým již existuje
        Team team = teams.get(teamName);
        if (team == null) {
            team = scoreboard.getTeam(teamName);
            if (team == null) {
                team = scoreboard.registerNewTeam(teamName);
            }
            teams.put(teamName, team);
        }

        team.setPrefix(getPrefixForRank(rank));
        team.setColor(rankColors.getOrDefault(rank, ChatColor.WHITE));
    }

    private String colorToString(ChatColor color) {
        return color.name().toLowerCase();
    }

    /**
     * Each rank's color is prepended in turn, so with ranks mod then admin the name becomes RED +
     * GREEN + name; the code nearest the name (the first rank iterated) sets the shown color, and
     * HashSet iteration order is not defined.
     */
    public void updatePlayerDisplayName(Player player) {
        Set<String> ranks = playerRanks.get(player.getUniqueId());
        if (ranks == null || ranks.isEmpty()) {
            player.setPlayerListName(player.getName());
        } else {
            String displayName = player.getName();
            for (String rank : ranks) {
                ChatColor color = rankColors.getOrDefault(rank, ChatColor.WHITE);
                displayName = color + displayName;
            }
            player.setPlayerListName(displayName);
        }
        updatePlayerTeam(player);
    }

    private void updatePlayerTeam(Player player) {
        Set<String> ranks = playerRanks.get(player.getUniqueId());
        // Only players who have never joined a rank are skipped; a player whose set is empty still
        // passes through and is removed from every team.
        if (ranks == null) return;

        for (String rank : rankColors.keySet()) {
            String teamName = rank.toUpperCase();
            Team team = teams.get(teamName);
            if (ranks.contains(rank)) {
                if (team == null) {
                    createTeam(rank);
                    team = teams.get(teamName);
                }
                // createTeam above always caches the team it makes, so this second lookup is
                // non-null.
                team.addEntry(player.getName());
            } else {
                if (team != null) {
                    team.removeEntry(player.getName());
                    // Dropping an empty team from the cache leaves it registered on the
                    // scoreboard; a later createTeam finds it again through getTeam.
                    if (team.getEntries().isEmpty()) {
                        teams.remove(teamName);
                    }
                }
            }
        }
    }

    /**
     * For example, rank "mod" with its default GREEN gives GREEN + "[MOD] "; unknown ranks get
     * WHITE.
     */
    public String getPrefixForRank(String rank) {
        return rankColors.getOrDefault(rank, ChatColor.WHITE) + "[" + rank.toUpperCase() + "] ";
    }

    private void updateVanishSeePermission(Player player) {
        // Drop the previously granted attachment before applying the current state
        PermissionAttachment oldAttachment = vanishSeeAttachments.remove(player.getUniqueId());
        if (oldAttachment != null) {
            oldAttachment.remove();
        }
        Set<String> ranks = playerRanks.get(player.getUniqueId());
        if (ranks != null && !ranks.isEmpty()) {
            // The three built-in names are matched case-insensitively; any other rank alone yields
            // an attachment that sets vanish.see to false.
            boolean hasPermission = ranks.stream().anyMatch(rank -> rank.equalsIgnoreCase("mod") || rank.equalsIgnoreCase("admin") || rank.equalsIgnoreCase("manager"));
            vanishSeeAttachments.put(player.getUniqueId(), player.addAttachment(plugin, "vanish.see", hasPermission));
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(ChatColor.RED + "This command can only be run by players.");
            return true;
        }

        // Returning false makes Bukkit send the usage text declared for the command.
        if (args.length == 0) {
            return false;
        }

        // Only the subcommand is lower-cased; rank names are used exactly as typed, so rank
        // lookups are case-sensitive.
        String subCommand = args[0].toLowerCase();

        switch (subCommand) {
            case "create":
                if (args.length == 3) {
                    String rank = args[1];
                    ChatColor color = parseChatColor(args[2]);
                    if (color == null) {
                        player.sendMessage(ChatColor.RED + "Invalid color.");
                        return true;
                    }
                    createRank(rank, color);
                } else {
                    player.sendMessage(ChatColor.RED + "Usage: /rank create <rank> <color>");
                }
                break;
            case "remove":
                if (args.length == 2) {
                    String rank = args[1];
                    removeRank(rank);
                } else {
                    player.sendMessage(ChatColor.RED + "Usage: /rank remove <rank>");
                }
                break;
            case "join":
                if (args.length == 2) {
                    String rank = args[1];
                    joinRank(player, rank);
                } else {
                    player.sendMessage(ChatColor.RED + "Usage: /rank join <rank>");
                }
                break;
            case "leave":
                if (args.length == 2) {
                    String rank = args[1];
                    leaveRank(player, rank);
                } else {
                    player.sendMessage(ChatColor.RED + "Usage: /rank leave <rank>");
                }
                break;
            case "setcolor":
                if (args.length == 3) {
                    String rank = args[1];
                    ChatColor color = parseChatColor(args[2]);
                    if (color == null) {
                        player.sendMessage(ChatColor.RED + "Invalid color.");
                        return true;
                    }
                    setRankColor(rank, color);
                } else {
                    player.sendMessage(ChatColor.RED + "Usage: /rank setcolor <rank> <color>");
                }
                break;
            default:
                player.sendMessage(ChatColor.RED + "Unknown subcommand.");
                break;
        }

        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1) {
            return Arrays.asList("create", "remove", "join", "leave", "setcolor");
        } else if (args.length == 2) {
            // Existing rank names are offered for these four subcommands; setcolor gets no
            // second-argument suggestions.
            if (args[0].equalsIgnoreCase("create") || args[0].equalsIgnoreCase("remove") || args[0].equalsIgnoreCase("join") || args[0].equalsIgnoreCase("leave")) {
                return new ArrayList<>(rankColors.keySet());
            }
        } else if (args.length == 3 && args[0].equalsIgnoreCase("create")) {
            // Suggested only for create; setcolor accepts the same names but gets no suggestions.
            return Arrays.asList("aqua", "black", "blue", "dark_aqua", "dark_blue", "dark_gray", "dark_green", "dark_purple", "dark_red", "gold", "gray", "green", "light_purple", "red", "white", "yellow");
        }

        return Collections.emptyList();
    }

    /**
     * Any ChatColor constant is accepted, so formatting names such as "bold" parse as well; an
     * unknown name gives null instead of an exception.
     */
    private ChatColor parseChatColor(String colorName) {
        try {
            return ChatColor.valueOf(colorName.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Read-only view backed by the live map; the per-player sets inside it are the same mutable
     * sets this class updates.
     */
    public Map<UUID, Set<String>> getPlayerRanks() {
        return Collections.unmodifiableMap(playerRanks);
    }

    public Map<String, ChatColor> getRankColors() {
        return Collections.unmodifiableMap(rankColors);
    }
}
