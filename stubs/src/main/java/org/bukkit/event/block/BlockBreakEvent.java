// Bukkit stand-in.
package org.bukkit.event.block;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
public class BlockBreakEvent {
    /**
     * Null here; Bukkit gives the broken block.
     */
    public Block getBlock() { return null; }
    public Player getPlayer() { return null; }
}
