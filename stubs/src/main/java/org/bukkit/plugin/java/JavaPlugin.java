// Stand-in for org.bukkit.plugin.java.JavaPlugin (Bukkit 1.8.8 API): what the server gives a plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private ClassLoader classLoader;
    private Map<String, PluginCommand> commands;
    private Logger logger;
    private FileConfiguration config;

    /** Called by the server once, before onEnable. */
    public final void init(Server server, PluginDescriptionFile description, File dataFolder, ClassLoader classLoader,
            Map<String, PluginCommand> commands) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.classLoader = classLoader;
        this.commands = commands;
        final String prefix = "[" + description.getName() + "] ";
        logger = new Logger(description.getName(), null) {
            // Prints each record it gets to standard output; Bukkit's PluginLogger passes records
            // to the server's logger.
            @Override
            public void log(LogRecord record) {
                System.out.println(prefix + record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown()));
            }
        };
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Logger getLogger() {
        return logger;
    }

    public Server getServer() {
        return server;
    }

    public PluginCommand getCommand(String name) {
        // Only the lower-cased name in init's map; Bukkit also tries the name prefixed with the
        // plugin's.
        return commands.get(name.toLowerCase());
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads the data folder's config.yml, with the jar's config.yml as defaults. */
    public void reloadConfig() {
        config = new FileConfiguration() {
        };
        try (InputStream defaults = classLoader.getResourceAsStream("config.yml")) {
            config.load(defaults, true);
            File file = new File(dataFolder, "config.yml");
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    config.load(in, false);
                }
            }
        } catch (IOException e) {
            // Read failures throw here; Bukkit's reloadConfig logs them and goes on.
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the jar's config.yml to the data folder when no file is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try (InputStream in = classLoader.getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
