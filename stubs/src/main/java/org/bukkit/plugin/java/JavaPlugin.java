// Stand-in for the Bukkit API: the base class of a plugin's main class.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private Logger logger;

    public final void init(final Server server, final Logger logger) {
        this.server = server;
        this.logger = logger;
    }

    public void onEnable() {}

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    public Command getCommand(final String name) {
        // No ownership check; Bukkit returns null for a command another plugin owns.
        return server.getPluginCommand(name);
    }
}
