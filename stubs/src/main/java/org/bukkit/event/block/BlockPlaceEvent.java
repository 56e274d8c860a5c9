// Stand-in for the Bukkit API: a player places a block; listeners may refuse the build.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends Event {
    private boolean canBuild;

    /**
     * Keeps only canBuild; Bukkit also stores the blocks, item, player and hand for its getters.
     */
    public BlockPlaceEvent(final Block placed, final BlockState replaced, final Block against, final ItemStack item, final Player player, final boolean canBuild) {
        this.canBuild = canBuild;
    }

    public BlockPlaceEvent(final Block placed, final BlockState replaced, final Block against, final ItemStack item, final Player player, final boolean canBuild, final EquipmentSlot hand) {
        this(placed, replaced, against, item, player, canBuild);
    }

    public boolean canBuild() {
        return canBuild;
    }

    public void setBuild(final boolean canBuild) {
        this.canBuild = canBuild;
    }
}
