// Bukkit stand-in.
package org.bukkit.permissions;
public class PermissionAttachment {
    /**
     * Fixed false; removes nothing.
     */
    public boolean remove() { return false; }
}
