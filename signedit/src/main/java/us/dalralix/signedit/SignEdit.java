/*
 * Plugin entry point: on enable it registers a sign listener, given the color permission node and
 * a delay value of 2, and binds the setline command to CommandSetLine.
 */
package us.dalralix.signedit;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class SignEdit extends JavaPlugin {

    public void onEnable() {
        init(this);
    }

    private static void init(JavaPlugin plugin) {
        String permissionColor = "signedit.sign.color";
        long colorDelay = 2L;
        PluginManager pm = plugin.getServer().getPluginManager();
        Listener signListener = new SignListener(plugin, permissionColor, colorDelay);
        pm.registerEvents(signListener, plugin);
        plugin.getCommand("setline").setExecutor(new CommandSetLine(plugin));
    }
}
