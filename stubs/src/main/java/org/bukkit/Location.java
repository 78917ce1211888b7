// Bukkit stand-in.
package org.bukkit;
public class Location {
    /**
     * Fixed 0, unlike Bukkit.
     */
    public int getBlockX() { return 0; }
    public int getBlockZ() { return 0; }
    public void setY(double y) {}
}
