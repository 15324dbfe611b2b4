// Stand-in for a Minecraft 1.8.8 server: loads a plug-in jar as the real host would, and takes players' actions, one a line, from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
    /** Every line the server printed, kept for tests to read. */
    public final List<String> out = new ArrayList<String>();
    private final Map<String, StandInPlayer> players = new HashMap<String, StandInPlayer>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final List<SimpleEntry<Listener, Method>> handlers = new ArrayList<SimpleEntry<Listener, Method>>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
    /** The server console: has every permission, prints what it is told. */
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print("[console] " + message);
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String name) {
            // This is always true here. Bukkit's console is an operator, so it is denied a node
            // whose default is "false".
            return true;
        }
    };
    private PluginDescriptionFile description;
    private long tick;
    private int taskIds;

    /** Runs target/WildPvP.jar (the first argument) and feeds it the actions read from standard input. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        URL jar = new File(args[0]).toURI().toURL();
        JavaPlugin plugin = server.load(new URLClassLoader(new URL[] {jar}, StandInServer.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null;) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#") && !server.act(line)) {
                server.print("? " + line);
            }
        }
        plugin.onDisable();
    }

    /** Reads plugin.yml through the loader, registers its commands, creates its main class and enables it. */
    public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
        description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
            Object usage = command.getValue().get("usage");
            commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), usage == null ? "" : usage.toString()));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File("plugins", description.getName()), loader, commands);
        plugin.onEnable();
        return plugin;
    }

    /** One console action; false when the line can't be used. */
    public boolean act(String line) {
        String[] w = line.split(" +");
        try {
            switch (w[0]) {
                case "join":
                    Location at = new Location(Integer.parseInt(w[2]), 64, Integer.parseInt(w[3]));
                    players.put(w[1].toLowerCase(), new StandInPlayer(this, w[1], at));
                    return true;
                case "op":
                    player(w[1]).op = true;
                    return true;
                case "perm":
                    if (!w[3].matches("true|false")) {
                        return false;
                    }
                    player(w[1]).permissions.put(w[2], Boolean.valueOf(w[3]));
                    return true;
                case "claim":
                    FLocation chunk = new FLocation(new Location(Integer.parseInt(w[1]), 64, Integer.parseInt(w[2])));
                    Board.getInstance().setFactionAt(() -> false, chunk);
                    return true;
                case "give":
                    ItemStack item = new ItemStack(Material.valueOf(w[3].toUpperCase()), 1, (short) 0);
                    player(w[1]).getInventory().setItem(Integer.parseInt(w[2]), item);
                    return true;
                case "cmd":
                    if (w.length < 3) {
                        return false;
                    }
                    dispatch(w[1].equals("console") ? console : player(w[1]), String.join(" ", Arrays.copyOfRange(w, 2, w.length)));
                    return true;
                case "click":
                    StandInPlayer who = player(w[1]);
                    if (!w[3].matches("left|right")) {
                        return false;
                    }
                    Event click = callEvent(new InventoryClickEvent(who, who.open, Integer.parseInt(w[2]), w[3].equals("left")));
                    print("[" + w[1] + "] click " + w[2] + (click.isCancelled() ? " cancelled" : " allowed"));
                    return true;
                case "look":
                    look(player(w[1]));
                    return true;
                case "hit":
                case "shoot":
                    Entity damager = w[0].equals("hit") ? player(w[1]) : arrow(player(w[1]), player(w[2]));
                    EntityDamageByEntityEvent hit = callEvent(new EntityDamageByEntityEvent(damager, player(w[2]), 1.0));
                    print(w[0] + " " + w[1] + " " + w[2] + (hit.isCancelled() ? " cancelled" : " allowed, damage " + hit.getDamage()));
                    return true;
                case "kill":
                    StandInPlayer victim = player(w[2]);
                    victim.killer = w[1].equals("-") ? null : player(w[1]);
                    callEvent(new PlayerDeathEvent(victim));
                    return true;
                case "wait":
                    tick(Long.parseLong(w[1]));
                    return true;
                default:
                    return false;
            }
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** An arrow that the shooter shot, where it hits the victim. */
    private Projectile arrow(final StandInPlayer shooter, final StandInPlayer victim) {
        return new Projectile() {
            public ProjectileSource getShooter() {
                return shooter;
            }

            public Location getLocation() {
                return victim.getLocation();
            }

            public boolean teleport(Location to) {
                return false;
            }

            public void sendMessage(String message) {
            }

            public String getName() {
                return "Arrow";
            }

            public boolean hasPermission(String name) {
                return false;
            }
        };
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    private void look(StandInPlayer player) {
        Inventory screen = player.open;
        print(player.getName() + " sees " + (screen == null ? "nothing" : screen.getName() + " (" + screen.getSize() + " slots)"));
        for (int i = 0; screen != null && i < screen.getSize(); i++) {
            ItemStack item = screen.getItem(i);
            if (item != null) {
                String meta = item.hasItemMeta() ? " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore() : "";
                print("  " + i + ": " + item.getType() + ":" + item.getDurability() + meta);
            }
        }
    }

    void print(String line) {
        System.out.println(line);
        out.add(line);
    }

    /** The sender types /line: the first word, lower-cased, names the command. */
    boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        String label = words[0].toLowerCase();
        PluginCommand command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))
                    && !command.getUsage().isEmpty()) {
                sender.sendMessage(command.getUsage().replace("<command>", label));
            }
        } catch (RuntimeException e) {
            print("[Server] Unhandled exception executing command '" + label + "': " + e);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
        return true;
    }

    String permissionDefault(String node) {
        return description.getPermissionDefault(node);
    }

    /** Hands the event to every handler that takes it; a handler that throws is logged. */
    public <T extends Event> T callEvent(T event) {
        // Bukkit's callEvent returns nothing, while this one returns the event so the caller can
        // read its outcome.
        for (SimpleEntry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    print("[Server] Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey().getClass().getName() + ": " + cause);
                }
            }
        }
        return event;
    }

    /** That many ticks pass; delayed tasks run once their tick is reached. */
    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            tick++;
            List<Runnable> due = new ArrayList<Runnable>();
            for (Iterator<Map.Entry<Runnable, Long>> it = tasks.entrySet().iterator(); it.hasNext();) {
                Map.Entry<Runnable, Long> task = it.next();
                if (task.getValue() <= tick) {
                    due.add(task.getKey());
                    it.remove();
                }
            }
            for (Runnable task : due) {
                task.run();
            }
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            // Handlers are kept in the order getMethods gives them, and the plugin argument,
            // priority and ignoreCancelled are all ignored. Bukkit calls handlers by priority and
            // skips cancelled events for ignoreCancelled handlers.
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                handlers.add(new SimpleEntry<Listener, Method>(listener, method));
            }
        }
    }

    public int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        // The task does not run on another thread as in Bukkit. It runs on the caller's thread
        // inside tick, once a "wait" action moves the tick count to its due tick.
        tasks.put(task, tick + delay);
        return ++taskIds;
    }

    public Player getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    public int broadcastMessage(String message) {
        print("[broadcast] " + message);
        return players.size();
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored and the size is not checked. Bukkit keeps the owner as the
        // inventory's holder and rejects a size that is not a multiple of 9.
        return new StandInInventory(title, size);
    }

    public BukkitScheduler getScheduler() {
        return this;
    }

    public PluginManager getPluginManager() {
        return this;
    }
}
