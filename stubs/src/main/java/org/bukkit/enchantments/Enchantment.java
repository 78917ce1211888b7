// Bukkit stand-in.
package org.bukkit.enchantments;
public abstract class Enchantment {
    public abstract String getName();
    /**
     * Null here; Bukkit looks the name up.
     */
    public static Enchantment getByName(String name) { return null; }
    public static Enchantment[] values() { return null; }
}
