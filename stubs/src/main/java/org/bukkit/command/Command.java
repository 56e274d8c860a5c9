// Stand-in for the Bukkit API: a command declared in plugin.yml.
package org.bukkit.command;

public class Command {
    private final String usage;
    private CommandExecutor executor;

    public Command(final String usage) {
        this.usage = usage;
    }

    public void setExecutor(final CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(final CommandSender sender, final String label, final String[] args) {
        // No permission test here, unlike Bukkit's PluginCommand.
        if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
