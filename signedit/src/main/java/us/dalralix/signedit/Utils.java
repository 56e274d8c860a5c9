/*
 * Static helpers that test whether a material is a sign and format block positions as text,
 * optionally prefixed by the world name.
 */
package us.dalralix.signedit;

import org.bukkit.Location;
import org.bukkit.Material;

public final class Utils {
    private Utils() {}

    public static boolean isSign(final Material material) {
        // Only these two materials count as signs; any other material returns false.
        return material == Material.SIGN_POST || material == Material.WALL_SIGN;
    }


    /**
     * The default delimiter gives output such as "10 64 -3".
     */
    private static final char DELIM_DEFAULT = ' ';

    public static String formatBlockCoordinates(final Location l) {
        return Utils.formatBlockCoordinates(l, DELIM_DEFAULT);
    }
    public static String formatBlockCoordinates(final Location l, final char delim) {
        // String.valueOf forces string concatenation; int plus char would add numerically, so 10 +
        // ' ' would give 42.
        return l.getBlockX() + String.valueOf(delim) + l.getBlockY() + delim + l.getBlockZ();
    }
    public static String formatBlockCoordinates(final Location l, final String delim) {
        return l.getBlockX() + delim + l.getBlockY() + delim + l.getBlockZ();
    }

    public static String formatBlockLocation(final Location l) {
        return Utils.formatBlockLocation(l, DELIM_DEFAULT);
    }
    public static String formatBlockLocation(final Location l, final char delim) {
        // The world name comes first, e.g. "world 10 64 -3"; it is a String, so the char delimiter
        // concatenates normally.
        return l.getWorld().getName() + delim + Utils.formatBlockCoordinates(l, delim);
    }
    public static String formatBlockLocation(final Location l, final String delim) {
        return l.getWorld().getName() + delim + Utils.formatBlockCoordinates(l, delim);
    }
}
