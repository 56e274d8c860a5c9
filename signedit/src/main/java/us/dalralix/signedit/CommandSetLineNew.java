/*
 * Handles a player command that sets one line of the sign the player is looking at, given a
 * 1-based line number followed by the new text. onCommand checks the sender, the argument count,
 * the line number and the target block. tryChangeText then fires a synthetic break event and a
 * synthetic place event for the sign's block, and writes the line only if neither is cancelled.
 * getNewText builds the text from the remaining arguments.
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
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class CommandSetLineNew implements CommandExecutor {
    private final Plugin plugin;

    CommandSetLineNew(final Plugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("You must be a player.");
            return true;
        }

        // Returning false makes Bukkit show the command's usage; a line number plus at least one
        // word of text are required.
        if (args.length < 2)
            return false;

        final String line = args[0];

        // The -1 stays when parsing fails, so input like "abc" falls into the range check below
        // and gets the same message as "5".
        int lineNumber = -1;
        try {
            lineNumber = Integer.parseInt(line);
        } catch (final NumberFormatException e) {}
        if (lineNumber < 1 || lineNumber > 4) {
            sender.sendMessage("Invalid line number.");
            return true;
        }

        final Player player = (Player) sender;
        // A null transparent set means only air is looked through, up to 8 blocks away.
        final Block b = player.getTargetBlock((Set<Material>) null, 8);
        if (b == null || !Utils.isSign(b.getType())) {
            sender.sendMessage("You must be looking at a sign.");
            return true;
        }

        final Sign sign = (Sign) b.getState();
        final int index = lineNumber - 1;
        if (tryChangeText(player, sign, index, args))
            sender.sendMessage("Set text on line " + lineNumber + '.');
        else
            sender.sendMessage("You can't edit that.");
        return true;
    }

    // Fires break and place events so protection plugins can veto the edit
    private boolean tryChangeText(final Player player, final Sign sign, final int index, final String[] args) {
        final Block block = sign.getBlock();

        final BlockBreakEvent evtBreak = new BlockBreakEvent(block, player);
        final PluginManager pm = plugin.getServer().getPluginManager();
        pm.callEvent(evtBreak);
        if (evtBreak.isCancelled())
            return false;

        // The sign's own state is given as the replaced state, and the block is both the placed
        // block and the block placed against; the place is checked only after the break passed.
        final BlockPlaceEvent evtPlace = new BlockPlaceEvent(block, sign, block, null, player, true, EquipmentSlot.HAND);
        pm.callEvent(evtPlace);
        if (evtPlace.isCancelled() || !evtPlace.canBuild())
            return false;

        sign.setLine(index, getNewText(args));
        // update() writes the changed state back to the world, and its result becomes the success
        // reported to the player.
        return sign.update();
    }

    private String getNewText(final String[] args) {
        // subList(1, ...) drops the line number; args ["2", "&aHello", "world"] become "&aHello
        // world", then green "Hello world".
        final List<String> argsNoLineNumber = Arrays.asList(args).subList(1, args.length);
        return ChatColor.translateAlternateColorCodes('&', StringUtils.join(argsNoLineNumber, ' '));
    }

    private boolean isEditAllowed(final Player player, final Sign sign, final int index) {
        return true;
    }
}
