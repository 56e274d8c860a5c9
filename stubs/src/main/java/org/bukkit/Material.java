// Stand-in for the Bukkit API: the block materials in use.
package org.bukkit;

public enum Material {
    AIR, STONE, SIGN_POST, WALL_SIGN
}
