// Bukkit stand-in.
package org.bukkit.scoreboard;
import java.util.Set;
import org.bukkit.ChatColor;
public interface Team {
    void setPrefix(String prefix);
    void setColor(ChatColor color);
    void addEntry(String entry);
    boolean removeEntry(String entry);
    Set<String> getEntries();
    void unregister();
}
