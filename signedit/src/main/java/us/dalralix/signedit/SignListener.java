/*
 * Translates '&' color codes on every line of a sign when the editing player holds the configured
 * color permission. The handler runs at LOWEST priority, so handlers at later priorities receive
 * the already colored lines, and it skips events that are already cancelled.
 */
package us.dalralix.signedit;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.Plugin;

public final class SignListener implements Listener {
    private final Plugin plugin;
    private final Logger log;
    private final String permissionColor;
    private final long colorDelay;

    SignListener(final Plugin plugin, final String permissionColor, final long colorDelay) {
        this.plugin = plugin;
        this.log = plugin.getLogger();
        this.permissionColor = permissionColor;
        this.colorDelay = colorDelay;
    }

    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onSignLowest(final SignChangeEvent e) {
        if (hasSignColorPermission(e.getPlayer())) { //if the player has permission
            final String[] lines = e.getLines();
            // Lines are rewritten on the event itself, so the sign receives translated text
            // without touching the block directly.
            for (int i = 0; i < lines.length; i++) { //edit each line individually, and keep everything within the same event
                e.setLine(i, translateColorCodes(lines[i]));
            }
        }
    }

    private boolean hasSignColorPermission(final Player player) {
        // The permission node is the one passed to the constructor.
        return player.hasPermission(permissionColor);
    }

    private static String translateColorCodes(final String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
