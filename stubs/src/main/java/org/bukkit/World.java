// Bukkit stand-in.
package org.bukkit;
import java.util.List;
import org.bukkit.entity.*;
public interface World {
    int getHighestBlockYAt(int x, int z);
    Entity spawnEntity(Location location, EntityType type);
    List<Entity> getEntities();
}
