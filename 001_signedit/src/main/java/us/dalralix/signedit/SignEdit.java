package us.dalralix.signedit;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class SignEdit extends JavaPlugin {
    @Override
    public void onEnable() {
        init(this);
    }

    private static void init(final JavaPlugin plugin) {
        // This permission lets players use & colour codes on signs.
        final String permissionColor = "signedit.sign.color";
        final long colorDelay = 2L;
        final PluginManager pm = plugin.getServer().getPluginManager();
        final Listener signListener = new SignListener(plugin, permissionColor, colorDelay);
        pm.registerEvents(signListener, plugin);

        // getCommand returns null when "setline" isn't declared in plugin.yml, so this line would
        // throw.
        plugin.getCommand("setline").setExecutor(new CommandSetLineNew(plugin));
    }
}
