/*
 * Drives the plugin named in plugin.yml through the stub server: each test loads it into a fresh
 * Server, then either dispatches a command and checks the sender's last message, or fires a
 * SignChangeEvent and checks its lines. Sign text is read from a new Sign snapshot of the block,
 * so only edits written back with update() show.
 */
package us.dalralix.signedit;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SignEditTest {
    /**
     * Stub signs start with four empty lines, so any refused edit must leave the sign equal to
     * this.
     */
    private static final String[] BLANK = {"", "", "", ""};

    private final World world = new World("world");
    private final Location standing = new Location(world, 0, 64, 0);
    /**
     * The sign is three blocks from the standing point, so the player can reach it whenever the
     * plugin's reach is at least 3.
     */
    private final Block sign = new Block(new Location(world, 0, 64, 3), Material.WALL_SIGN);
    private final Player player = new Player("Player", standing, sign);
    private Server server;
    private Plugin plugin;

    @BeforeEach
    void loadPlugin() throws Exception {
        // A fresh server keeps the listener registered by one test out of the others.
        server = new Server();
        plugin = server.loadPlugin();
    }

    private String run(final CommandSender sender, final String line) {
        server.dispatchCommand(sender, line);
        final List<String> messages = sender.getMessages();
        // Messages pile up on the sender, so the newest reply is last; a command that sends
        // nothing makes get(-1) throw.
        return messages.get(messages.size() - 1);
    }

    private static String[] lines(final Block block) {
        // The cast works only for SIGN_POST and WALL_SIGN blocks, whose getState gives a Sign.
        return ((Sign) block.getState()).getLines();
    }

    private String[] write(final Player writer, final boolean cancelled, final String... lines) {
        // The varargs array itself goes into the event and the block is never written, so the
        // result shows only what listeners changed.
        final SignChangeEvent event = new SignChangeEvent(sign, writer, lines);
        event.setCancelled(cancelled);
        server.getPluginManager().callEvent(event);
        return event.getLines();
    }

    @Test
    void setLineWritesTheLineThePlayerNames() {
        assertEquals("Set text on line 2.", run(player, "setline 2 &aHello there"));
        // Sign lines count from 1, so "2" fills index 1.
        assertArrayEquals(new String[] {"", "\u00A7aHello there", "", ""}, lines(sign));
    }

    @Test
    void setLineWorksOnASignPost() {
        final Block post = new Block(new Location(world, 1, 64, 1), Material.SIGN_POST);
        assertEquals("Set text on line 1.", run(new Player("Player", standing, post), "setline 1 hi"));
        assertEquals("hi", lines(post)[0]);
    }

    @Test
    void setLineRefusals() {
        assertEquals("You must be a player.", run(new CommandSender("Console"), "setline 1 x"));
        // Missing text gives the usage line, not an error.
        assertEquals("/setline <line> <text...>", run(player, "setline 1"));
        assertEquals("Invalid line number.", run(player, "setline two x"));
        // Only 1 to 4 are valid line numbers.
        assertEquals("Invalid line number.", run(player, "setline 5 x"));
        assertEquals("Invalid line number.", run(player, "setline 0 x"));
        final Block stone = new Block(new Location(world, 0, 64, 2), Material.STONE);
        // The stone is 2 away, nearer than the reachable sign, so the refusal comes from its
        // material.
        assertEquals("You must be looking at a sign.", run(new Player("Player", standing, stone), "setline 1 x"));
        assertArrayEquals(BLANK, lines(sign));
    }

    @Test
    void otherPluginsCanRefuseTheEdit() {
        // Index 0 cancels the break event and index 1 denies the build; the array lets the test
        // flip them after registration.
        final boolean[] refuse = {true, false};
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onBreak(final BlockBreakEvent e) {
                e.setCancelled(refuse[0]);
            }

            @EventHandler
            public void onPlace(final BlockPlaceEvent e) {
                e.setBuild(!refuse[1]);
            }
        }, plugin);
        assertEquals("You can't edit that.", run(player, "setline 1 x"));
        refuse[0] = false;
        refuse[1] = true;
        // Now only the build is refused, so either check alone blocks the edit.
        assertEquals("You can't edit that.", run(player, "setline 1 x"));
        assertArrayEquals(BLANK, lines(sign));
    }

    @Test
    void signColoursNeedThePermission() {
        final Player colourist = new Player("Colourist", standing, sign, "signedit.sign.color");
        // With the permission each & pair is translated, even "&9" on its own, and plain text
        // stays as it is.
        assertArrayEquals(new String[] {"\u00A7cRed", "\u00A7lBold", "plain", "\u00A79"}, write(colourist, false, "&cRed", "&lBold", "plain", "&9"));
        assertArrayEquals(new String[] {"&cRed", "&lBold", "plain", "&9"}, write(player, false, "&cRed", "&lBold", "plain", "&9"));
        // A cancelled event is left untouched even for a permitted writer.
        assertArrayEquals(new String[] {"&cRed", "", "", ""}, write(colourist, true, "&cRed", "", "", ""));
    }

    @Test
    void utilsFormatsABlockPlace() {
        final Location l = new Location(world, 10, 64, -3);
        // The default separator is one space; the overloads take a char or a string, and the
        // location form leads with the world name.
        assertEquals("10 64 -3", Utils.formatBlockCoordinates(l));
        assertEquals("world 10 64 -3", Utils.formatBlockLocation(l));
        assertEquals("10,64,-3", Utils.formatBlockCoordinates(l, ','));
        assertEquals("world, 10, 64, -3", Utils.formatBlockLocation(l, ", "));
    }
}
