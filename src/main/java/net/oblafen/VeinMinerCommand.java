/*
 * Breaking a block whose material name ends in _ORE also breaks each same-type block joined to it,
 * including diagonally.
 */
package net.oblafen;

import java.util.*;

import net.Proton;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;

public class VeinMinerCommand implements Listener {
    public VeinMinerCommand(Proton plugin) {
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        if (event.getBlock().getType().name().endsWith("_ORE")) {
            breakConnected(event.getBlock());
        }
    }

    public static void breakConnected(Block origin) {
        Material type = origin.getType();
        // found serves as both the queue and the visited list, making this a breadth-first search
        // that grows as it runs.
        List<Block> found = new ArrayList<>(List.of(origin));
        for (int i = 0; i < found.size(); i++) {
            for (int offset = 0; offset < 27; offset++) {
                // Offsets 0 to 26 span the 3x3x3 cube. Offset 5 gives (1, 0, -1), and offset 13 is
                // the block itself.
                Block next = found.get(i).getRelative(offset % 3 - 1, offset / 3 % 3 - 1, offset / 9 - 1);
                if (next.getType() == type && !found.contains(next)) {
                    next.breakNaturally();
                    found.add(next);
                }
            }
        }
    }
}
