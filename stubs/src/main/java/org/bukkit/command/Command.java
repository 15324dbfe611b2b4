// Stand-in for org.bukkit.command.Command (Bukkit 1.8.8 API): a command's name and usage.
package org.bukkit.command;

public abstract class Command {
    private final String name;
    private final String usage;

    protected Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public String getUsage() {
        return usage;
    }
}
