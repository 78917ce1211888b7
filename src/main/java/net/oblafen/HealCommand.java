/*
 * Restores the sending player's health to its maximum and sets food to 20, a full bar.
 */
package net.oblafen;

import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            return false;
        }
        player.setHealth(player.getMaxHealth());
        player.setFoodLevel(20);
        return true;
    }
}
