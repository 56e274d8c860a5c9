// Stand-in for a server's console: loads the plugin beside a wall sign and a player looking at it.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;

public final class Console {
    private Console() {}

    // The arguments are the player's permissions. Input: "/command", "sign line|line|..." or a console command.
    public static void main(final String[] args) throws Exception {
        final Server server = new Server();
        final World world = new World("world");
        final Block sign = new Block(new Location(world, 0, 64, 3), Material.WALL_SIGN);
        final Player player = new Player("Player", new Location(world, 0, 64, 0), sign, args);
        final CommandSender console = new CommandSender("Console");
        server.loadPlugin();
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.startsWith("/")) {
                // Dispatched directly, whereas a server first fires PlayerCommandPreprocessEvent
                // for a player's typed command.
                server.dispatchCommand(player, line.substring(1));
            } else if (line.startsWith("sign ")) {
                final String[] lines = Arrays.copyOf(line.substring(5).split("\\|", 4), 4);
                Arrays.setAll(lines, i -> lines[i] == null ? "" : lines[i]);
                final SignChangeEvent event = new SignChangeEvent(sign, player, lines);
                server.getPluginManager().callEvent(event);
                if (!event.isCancelled()) {
                    final Sign state = (Sign) sign.getState();
                    for (int i = 0; i < lines.length; i++) {
                        state.setLine(i, event.getLines()[i]);
                    }
                    state.update();
                }
            } else {
                // A server would fire ServerCommandEvent before dispatching console input.
                server.dispatchCommand(console, line);
            }
            System.out.println("sign: " + String.join("|", ((Sign) sign.getState()).getLines()));
        }
    }
}
