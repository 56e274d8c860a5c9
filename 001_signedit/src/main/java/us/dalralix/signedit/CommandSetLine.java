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
import org.bukkit.plugin.Plugin;

public class CommandSetLine implements CommandExecutor {
    private final Plugin plugin;

    CommandSetLine(final Plugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("You must be a player.");
            return true;
        }

        // At least one word of text is required. Returning false makes Bukkit show the command's
        // usage.
        if (args.length < 2)
            return false;

        final String line = args[0];

        int lineNumber = -1;
        try {
            lineNumber = Integer.parseInt(line);
        } catch (final NumberFormatException e) {}
        // A failed parse leaves -1, so non-numeric input also fails this range check. Users type
        // lines 1 to 4, and the index below is 0-based.
        if (lineNumber < 1 || lineNumber > 4) {
            sender.sendMessage("Invalid line number.");
            return true;
        }

        final Player player = (Player) sender;
        // A null set treats only air as transparent. Only blocks within 8 are found.
        final Block b = player.getTargetBlock((Set<Material>) null, 8);
        if (b == null || !Utils.isSign(b.getType())) {
            sender.sendMessage("You must be looking at a sign.");
            return true;
        }

        // The cast relies on the isSign check above.
        final Sign sign = (Sign) b.getState();
        final int index = lineNumber - 1;
        if (!isEditAllowed(player, sign, index)) {
            sender.sendMessage("You can't edit that.");
            return true;
        }
        final String text = getNewText(args);
        sign.setLine(index, text);
        sign.update();
        sender.sendMessage("Set text on line " + lineNumber + '.');
        return true;
    }

    private String getNewText(final String[] args) {
        // Everything after the line number becomes the text, with words joined by single spaces
        // and & codes turned into colours. For example, "2 &aHi there" sets line 2 to "§aHi
        // there".
        final List<String> argsNoLineNumber = Arrays.asList(args).subList(1, args.length);
        return ChatColor.translateAlternateColorCodes('&', StringUtils.join(argsNoLineNumber, ' '));
    }

    private boolean isEditAllowed(final Player player, final Sign sign, final int index) {
        return true;
    }
}
