/*
 * Adds a named enchantment at a given level to the item in the sending player's main hand, and
 * offers every enchantment name in lower case for tab completion.
 */
package net.oblafen;

import java.util.*;

import org.bukkit.ChatColor;
import org.bukkit.command.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

public class EnchantCommand implements TabExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player) || args.length != 2) {
            return false;
        }
        // Upper-casing lets "sharpness" match SHARPNESS.
        Enchantment enchantment = Enchantment.getByName(args[0].toUpperCase());
        if (enchantment == null) {
            player.sendMessage(ChatColor.RED + "Invalid enchantment.");
            return true;
        }
        try {
            // The unsafe variant skips level limits and item-type checks, so any parsed integer is
            // applied.
            player.getInventory().getItemInMainHand().addUnsafeEnchantment(enchantment, Integer.parseInt(args[1]));
        } catch (NumberFormatException e) {
            player.sendMessage(ChatColor.RED + "Invalid level.");
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // The whole list is offered, whatever has been typed so far.
        return Arrays.stream(Enchantment.values()).map(enchantment -> enchantment.getName().toLowerCase()).toList();
    }
}
