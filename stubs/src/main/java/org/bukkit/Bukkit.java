// Bukkit stand-in.
package org.bukkit;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;
/**
 * Gives null or zero here; real Bukkit asks the running server.
 */
public final class Bukkit {
    public static PluginManager getPluginManager() { return null; }
    public static ScoreboardManager getScoreboardManager() { return null; }
    public static int broadcastMessage(String message) { return 0; }
    public static Collection<? extends Player> getOnlinePlayers() { return null; }
    public static Player getPlayer(String name) { return null; }
    public static List<World> getWorlds() { return null; }
}
