/*
 * Fully repairs the item in the sending player's main hand.
 */
package net.oblafen;

import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class RepairCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            return false;
        }
        // Durability here counts damage taken, so 0 means undamaged.
        player.getInventory().getItemInMainHand().setDurability((short) 0);
        return true;
    }
}
