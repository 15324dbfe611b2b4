// Stand-in for org.bukkit.inventory.ItemStack (Bukkit 1.8.8 API): metas are handed out and stored as copies.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short damage;
    private ItemMeta meta;

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return damage;
    }

    /**
     * A set but empty meta counts here; Bukkit treats an empty meta as none.
     */
    public boolean hasItemMeta() {
        return meta != null;
    }

    /** A copy of this stack's meta, a new one where it has none; null for AIR. */
    public ItemMeta getItemMeta() {
        if (meta != null) {
            return copy(meta);
        }
        if (type == Material.AIR) {
            return null;
        }
        return type == Material.SKULL_ITEM ? new Skull() : new Meta();
    }

    /**
     * Always true and unchecked; Bukkit returns false for a meta unsuited to the type.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : copy(itemMeta);
        return true;
    }

    /** A copy of this stack and its meta. */
    @Override
    public ItemStack clone() {
        ItemStack stack = new ItemStack(type, amount, damage);
        stack.setItemMeta(meta);
        return stack;
    }

    private static ItemMeta copy(ItemMeta itemMeta) {
        Meta m = ((Meta) itemMeta).clone();
        m.setLore(m.lore);
        return m;
    }

    private static class Meta implements ItemMeta, Cloneable {
        private String displayName;
        private List<String> lore;

        public boolean hasDisplayName() {
            return displayName != null;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            displayName = name;
        }

        public List<String> getLore() {
            return lore;
        }

        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<String>(lore);
        }

        @Override
        protected Meta clone() {
            try {
                return (Meta) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static class Skull extends Meta implements SkullMeta {
        private String owner;

        /**
         * Always true here; Bukkit's returns false for a name longer than sixteen characters.
         */
        public boolean setOwner(String owner) {
            this.owner = owner;
            return true;
        }
    }
}
