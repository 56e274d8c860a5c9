/*
 * Lets a player rewrite one line of the sign they are looking at, using "setline <1-4> <text...>".
 * The text after the line number is joined with spaces and its '&' codes are turned into color
 * codes. Before writing, it fires a synthetic block break event and then a block place event on
 * the sign's block. If other registered listeners cancel either event, the edit is refused.
 */
package us.dalralix.signedit;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class CommandSetLine implements CommandExecutor {

    private final Plugin plugin;

    CommandSetLine(Plugin plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("You must be a player.");
            return true;
        }
        if (args.length < 2) {
            // Returning false makes Bukkit show the command's usage message.
            return false;
        }
        String line = args[0];
        // Non-numeric input keeps -1, so "abc" fails the range check below just like "5" does.
        int lineNumber = -1;
        try {
            lineNumber = Integer.parseInt(line);
        } catch (NumberFormatException e) {
            // Do nothing
        }
        if (lineNumber < 1 || lineNumber > 4) {
            sender.sendMessage("Invalid line number.");
            return true;
        }
        Player player = (Player) sender;
        // A null set means only air is treated as transparent; the search reaches up to 8 blocks.
        Block target = player.getTargetBlock((Set<Material>) null, 8);
        if (target == null || !Utils.isSign(target.getType())) {
            sender.sendMessage("You must be looking at a sign.");
            return true;
        } else {
            Sign sign = (Sign) target.getState();
            // Sign lines are indexed 0 to 3, so "setline 4 hi" writes index 3.
            int index = lineNumber - 1;
            if (tryChangeText(player, sign, index, args)) {
                sender.sendMessage("Set text on line " + lineNumber + '.');
            } else {
                sender.sendMessage("You can't edit that.");
            }
            return true;
        }
    }

    /**
     * Returns false as soon as either event is vetoed; otherwise returns what sign.update()
     * reports about writing the state back.
     */
    private boolean tryChangeText(Player player, Sign sign, int index, String[] args) {
        Block block = sign.getBlock();
        PluginManager pm = plugin.getServer().getPluginManager();
        BlockBreakEvent breakEvent = new BlockBreakEvent(block, player);
        pm.callEvent(breakEvent);
        if (breakEvent.isCancelled()) {
            return false;
        }
        if (!isPlaceAllowed(player, sign, block, pm)) {
            return false;
        }
        sign.setLine(index, getNewText(args));
        return sign.update();
    }

    private boolean isEditAllowed(Player player, Sign sign, int index) {
        return true;
    }

    private boolean isPlaceAllowed(Player player, Sign sign, Block block, PluginManager pm) {
        // The sign's own state is passed as the replaced state, the same block is passed as the
        // placed-against block, and no item is held.
        BlockPlaceEvent placeEvent = new BlockPlaceEvent(block, sign, block, null, player, true);
        pm.callEvent(placeEvent);
        // Listeners can deny by cancelling the event or by clearing canBuild, so both are checked.
        return !placeEvent.isCancelled() && placeEvent.canBuild();
    }

    private String getNewText(String[] args) {
        // For args ["2","&aHello","world"], this yields "&aHello world" before color translation.
        List<String> argsNoLineNumber = Arrays.asList(args).subList(1, args.length);
        return ChatColor.translateAlternateColorCodes('&', StringUtils.join(argsNoLineNumber, ' '));
    }
}
