/*
 * Spawns a villager where the sending player stands and names it with the argument.
 */
package net.oblafen;

import net.Proton;

import org.bukkit.command.*;
import org.bukkit.entity.*;

public class NpcCommand implements CommandExecutor {
    public NpcCommand(Proton plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player) || args.length != 1) {
            return false;
        }
        Entity npc = player.getWorld().spawnEntity(player.getLocation(), EntityType.VILLAGER);
        npc.setCustomName(args[0]);
        // Makes the name tag show at all times, not only when a player looks at the villager up
        // close.
        npc.setCustomNameVisible(true);
        return true;
    }
}
