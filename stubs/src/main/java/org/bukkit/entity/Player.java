// Stand-in for the Bukkit API: a player with a place, permissions and the block it looks at.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final Location location;
    private final Block target;
    private final List<String> permissions;

    public Player(final String name, final Location location, final Block target, final String... permissions) {
        super(name);
        this.location = location;
        this.target = target;
        this.permissions = Arrays.asList(permissions);
    }

    public boolean hasPermission(final String permission) {
        return permissions.contains(permission);
    }

    public Block getTargetBlock(final Set<Material> transparent, final int maxDistance) {
        // Returns the fixed target if it is within maxDistance and ignores transparent; Bukkit
        // traces the player's line of sight.
        return target.getLocation().distance(location) <= maxDistance ? target : new Block(location, Material.AIR);
    }
}
