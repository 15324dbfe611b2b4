// Stand-in for org.bukkit.event.Event (Bukkit 1.8.8 API), with Cancellable's members folded in.
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
