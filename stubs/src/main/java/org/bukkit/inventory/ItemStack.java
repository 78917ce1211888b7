// Bukkit stand-in.
package org.bukkit.inventory;
import org.bukkit.enchantments.Enchantment;
public class ItemStack {
    /**
     * Both methods do nothing here.
     */
    public void setDurability(short durability) {}
    public void addUnsafeEnchantment(Enchantment enchantment, int level) {}
}
