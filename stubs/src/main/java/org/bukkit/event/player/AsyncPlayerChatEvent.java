// Bukkit stand-in.
package org.bukkit.event.player;
import org.bukkit.entity.Player;
public class AsyncPlayerChatEvent {
    public Player getPlayer() { return null; }
    /**
     * Both setters do nothing here.
     */
    public void setCancelled(boolean cancel) {}
    public void setFormat(String format) {}
}
