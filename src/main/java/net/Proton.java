/*
 * Registers the plugin's commands and listeners on enable and holds the state that several of them
 * share. onEnable saves the default config, then builds the rank handler, then wires each command
 * label to an executor through registerCommand, and finally registers event listeners, including a
 * chat listener that receives the same mute and rank objects used by the commands. The xray,
 * tree-capitator and mute handlers are fields, so one instance serves both as command executor and
 * as event listener or tab completer. When a player quits, their vanish and mute state is cleared
 * so it does not carry over to their next join.
 */
package net;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.oblafen.BroadcastCommand;
import net.oblafen.EnchantCommand;
import net.oblafen.EnderChestCommand;
import net.oblafen.FlyCommand;
import net.oblafen.HealCommand;
import net.oblafen.InvSeeCommand;
import net.oblafen.KickAllCommand;
import net.oblafen.KillAllCommand;
import net.oblafen.LaunchCommand;
import net.oblafen.ModChatCommand;
import net.oblafen.MuteCommand;
import net.oblafen.NickCommand;
import net.oblafen.NpcCommand;
import net.oblafen.RankCommand;
import net.oblafen.RepairCommand;
import net.oblafen.TopCommand;
import net.oblafen.TpAllCommand;
import net.oblafen.TreeCapitatorCommand;
import net.oblafen.VanishCommand;
import net.oblafen.VeinMinerCommand;
import net.oblafen.XrayCommand;
import net.listeners.ChatListener;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabExecutor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Team;

public class Proton extends JavaPlugin implements Listener {

    /**
     * Set of UUIDs of vanished players; getVanishedPlayers hands out this same set, so whatever
     * other code adds here is what onPlayerQuit removes.
     */
    private final Set<UUID> vanishedPlayers = new HashSet<>();
    private final Map<String, Team> teams = new HashMap<>();
    /**
     * Created together with the plugin object and reused as both the /xray executor and an event
     * listener, so command and event handling share one instance's state.
     */
    private final XrayCommand xrayCommand = new XrayCommand(this);
    private RankCommand ranks;
    private final TreeCapitatorCommand treeCapitatorCommand = new TreeCapitatorCommand(this);
    private final MuteCommand muteCommand = new MuteCommand(this);

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Built here, before any registration, so this one instance is the /rank executor, the
        // value of getRanks, and the rank source given to ChatListener.
        ranks = new RankCommand(this);

        registerCommand("launch", new LaunchCommand(this));
        registerCommand("fly", new FlyCommand(this));
        registerCommand("vanish", new VanishCommand(this));
        registerCommand("rank", ranks);
        registerCommand("nick", new NickCommand(this));
        registerCommand("npc", new NpcCommand(this));
        registerCommand("xray", xrayCommand);
        registerCommand("heal", new HealCommand());
        registerCommand("broadcast", new BroadcastCommand());
        registerCommand("killall", new KillAllCommand(this));
        registerCommand("repair", new RepairCommand());
        registerCommand("top", new TopCommand());
        registerCommand("kickall", new KickAllCommand());
        registerCommand("modchat", new ModChatCommand(this));
        registerCommand("enchant", new EnchantCommand());
        registerCommand("tpall", new TpAllCommand(this));
        registerCommand("treecapitator", treeCapitatorCommand);
        registerCommand("mute", muteCommand);
        // Both labels share one MuteCommand, which is also the instance ChatListener and
        // onPlayerQuit use, so a mute set through either label is visible to them.
        registerCommand("unmute", muteCommand);
        registerCommand("invsee", new InvSeeCommand(this));

        // Four labels share one executor instance.
        EnderChestCommand enderChestCommand = new EnderChestCommand(this);
        registerCommand("echest", enderChestCommand);
        registerCommand("enderchest", enderChestCommand);
        registerCommand("pechest", enderChestCommand);
        registerCommand("penderchest", enderChestCommand);

        // These replace the completer registerCommand may already have set; enchant and invsee get
        // fresh instances here, separate from the ones registered as their executors.
        getCommand("enchant").setTabCompleter(new EnchantCommand());
        getCommand("mute").setTabCompleter(muteCommand);
        getCommand("unmute").setTabCompleter(muteCommand);
        getCommand("invsee").setTabCompleter(new InvSeeCommand(this));

        // Registers this class itself so onPlayerQuit receives quit events.
        Bukkit.getPluginManager().registerEvents(this, this);
        Bukkit.getPluginManager().registerEvents(xrayCommand, this);
        Bukkit.getPluginManager().registerEvents(new VeinMinerCommand(this), this);
        Bukkit.getPluginManager().registerEvents(treeCapitatorCommand, this);

        Bukkit.getPluginManager().registerEvents(new ChatListener(this, muteCommand, ranks), this);

        // The constructor has already called setupRanks; calling it again only re-puts the three
        // built-in colors, and since no command has run yet, nothing custom is overwritten.
        ranks.setupRanks();
    }

    /**
     * getCommand returns null for a label not declared in the plugin descriptor; that case is
     * logged as a warning instead of thrown, so the remaining registrations still run. Executors
     * that also implement TabExecutor get set as the completer too.
     */
    private void registerCommand(String commandName, CommandExecutor executor) {
        PluginCommand command = getCommand(commandName);
        if (command != null) {
            command.setExecutor(executor);
            if (executor instanceof TabExecutor tabExecutor) {
                command.setTabCompleter(tabExecutor);
            }
        } else {
            getLogger().warning("Command " + commandName + " is not registered properly.");
        }
    }

    /**
     * Returns null if called before onEnable has run.
     */
    public RankCommand getRanks() {
        return ranks;
    }

    public Set<UUID> getVanishedPlayers() {
        return vanishedPlayers;
    }

    public MuteCommand getMuteCommand() {
        return muteCommand;
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        UUID playerId = event.getPlayer().getUniqueId();
        // Both removals are no-ops for a player who was not vanished or muted.
        vanishedPlayers.remove(playerId);
        muteCommand.removePlayer(playerId);  // Remove player from mute list on quit
    }
}
