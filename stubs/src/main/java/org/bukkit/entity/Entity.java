// Bukkit stand-in.
package org.bukkit.entity;
import java.util.UUID;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;
/**
 * Bukkit's Entity also extends interfaces such as Metadatable and Nameable. Here it extends only
 * CommandSender, so setCustomName, which Bukkit inherits from Nameable, is declared directly on
 * this interface.
 */
public interface Entity extends CommandSender {
    UUID getUniqueId();
    Location getLocation();
    World getWorld();
    boolean teleport(Location location);
    void setVelocity(Vector velocity);
    void remove();
    void setCustomName(String name);
    void setCustomNameVisible(boolean flag);
}
