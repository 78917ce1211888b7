// Bukkit stand-in.
package org.bukkit.entity;
import org.bukkit.inventory.*;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;
/**
 * In Bukkit, Player extends HumanEntity, which brings in LivingEntity and Damageable, where
 * getMaxHealth and setHealth are declared. This stub skips that chain and extends Entity directly,
 * so a Player here cannot be assigned to any of those types.
 */
public interface Player extends Entity {
    boolean getAllowFlight();
    void setAllowFlight(boolean flight);
    void setDisplayName(String name);
    void setPlayerListName(String name);
    void kickPlayer(String message);
    void hidePlayer(Plugin plugin, Player player);
    void showPlayer(Plugin plugin, Player player);
    boolean hasPermission(String name);
    PermissionAttachment addAttachment(Plugin plugin, String name, boolean value);
    double getMaxHealth();
    void setHealth(double health);
    void setFoodLevel(int value);
    PlayerInventory getInventory();
    Inventory getEnderChest();
    InventoryView openInventory(Inventory inventory);
}
