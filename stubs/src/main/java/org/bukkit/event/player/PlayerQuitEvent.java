// Bukkit stand-in.
package org.bukkit.event.player;
import org.bukkit.entity.Player;
public class PlayerQuitEvent {
    /**
     * Null here, unlike Bukkit.
     */
    public Player getPlayer() { return null; }
}
