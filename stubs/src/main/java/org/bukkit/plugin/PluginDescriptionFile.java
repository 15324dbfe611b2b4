// Stand-in for org.bukkit.plugin.PluginDescriptionFile (Bukkit 1.8.8 API): what a plug-in's plugin.yml declares.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    /**
     * No required field is checked; Bukkit's constructor throws InvalidDescriptionException when
     * name, version or main is missing.
     */
    public PluginDescriptionFile(InputStream stream) {
        yaml = new Yaml().load(stream);
    }

    public String getName() {
        return String.valueOf(yaml.get("name"));
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }

    public String getMain() {
        return String.valueOf(yaml.get("main"));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        Object commands = yaml.get("commands");
        return commands == null ? Collections.<String, Map<String, Object>>emptyMap() : (Map<String, Map<String, Object>>) commands;
    }

    /** The default of a permission node: true, op or false; a node not listed counts as op. */
    @SuppressWarnings("unchecked")
    public String getPermissionDefault(String node) {
        Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) yaml.get("permissions");
        Map<String, Object> permission = permissions == null ? null : permissions.get(node);
        return permission == null || !permission.containsKey("default") ? "op" : String.valueOf(permission.get("default"));
    }
}
