// Bukkit stand-in.
package org.bukkit.block;
import org.bukkit.Material;
public interface Block {
    Material getType();
    Block getRelative(int modX, int modY, int modZ);
    boolean breakNaturally();
}
