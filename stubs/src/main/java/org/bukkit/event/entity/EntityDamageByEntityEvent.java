// Stand-in for org.bukkit.event.entity.EntityDamageByEntityEvent (Bukkit 1.8.8 API).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
    private final Entity damager;
    private final Entity entity;
    private double damage;

    public EntityDamageByEntityEvent(Entity damager, Entity entity, double damage) {
        this.damager = damager;
        this.entity = entity;
        this.damage = damage;
    }

    public Entity getDamager() {
        return damager;
    }

    public Entity getEntity() {
        return entity;
    }

    public double getDamage() {
        return damage;
    }

    /**
     * Only stores the value, whereas Bukkit's setDamage also rescales the other damage modifiers.
     */
    public void setDamage(double damage) {
        this.damage = damage;
    }
}
