// Stand-in for org.bukkit.configuration.file.FileConfigurationOptions (Bukkit 1.8.8 API).
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    /** Copying defaults only matters when a config is saved, and the stand-in never saves one. */
    public FileConfigurationOptions copyDefaults(boolean value) {
        return this;
    }
}
