// Bukkit stand-in.
package org.bukkit.plugin.java;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
public abstract class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    /**
     * Creates any name; Bukkit gives null if undeclared.
     */
    public PluginCommand getCommand(String name) { return commands.computeIfAbsent(name, PluginCommand::new); }
    public void onEnable() {}
    public void saveDefaultConfig() {}
    public Logger getLogger() { return null; }
}
