// Stand-in for the Bukkit API: a block with a material and, for signs, four lines.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    private final Location location;
    private final Material type;
    final String[] lines = {"", "", "", ""};

    public Block(final Location location, final Material type) {
        this.location = location;
        this.type = type;
    }

    public Location getLocation() {
        return location;
    }

    public Material getType() {
        return type;
    }

    public BlockState getState() {
        return type == Material.SIGN_POST || type == Material.WALL_SIGN ? new Sign(this) : new BlockState(this);
    }
}
