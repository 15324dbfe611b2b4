// Stand-in server's player: prints what they are told, where they teleport and what screen they open or close.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/**
 * Always returns true here, unlike Bukkit, where a teleport can fail.
 */
public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final StandInInventory inventory = new StandInInventory("container.inventory", 40);
    private Location location;
    /** The screen the player has open, or null. */
    public Inventory open;
    boolean op;
    final Map<String, Boolean> permissions = new HashMap<String, Boolean>();
    Player killer;

    StandInPlayer(StandInServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    /** The player's own setting wins, then being an operator, then plugin.yml's default. */
    public boolean hasPermission(String node) {
        Boolean own = permissions.get(node);
        if (own != null) {
            return own;
        }
        // Only a plugin.yml default of "true" counts here. Bukkit also honours "op" and "not op"
        // defaults, and it denies a node defaulting to "false" even to operators.
        return op || server.permissionDefault(node).equals("true");
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location to) {
        location = to;
        server.print("[" + name + "] teleported to " + to.getBlockX() + " " + to.getBlockY() + " " + to.getBlockZ());
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory screen) {
        if (open != screen) {
            closeInventory();
            open = screen;
            server.print("[" + name + "] opened " + screen.getName());
        }
        return new InventoryView() {
        };
    }

    public void closeInventory() {
        if (open != null) {
            server.print("[" + name + "] closed " + open.getName());
            open = null;
        }
    }

    /**
     * This always gives 20.0, while Bukkit gives the player's current health.
     */
    public double getHealth() {
        return 20.0;
    }

    public boolean performCommand(String command) {
        return server.dispatch(this, command);
    }

    public Player getKiller() {
        return killer;
    }
}
