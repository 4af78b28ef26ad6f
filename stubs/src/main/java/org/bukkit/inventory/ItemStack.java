// Stand-in for the Spigot 1.8.8 API (not the real one): same package and signatures, written for this project.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short durability;
    /** The meta's display name; null where none was set. */
    private String displayName;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return durability;
    }

    /** A copy; changing it changes nothing until it is set back. */
    public ItemMeta getItemMeta() {
        // Only the display name is copied, and a meta is given for every type, unlike Bukkit,
        // which gives null for air.
        Meta meta = new Meta();
        meta.displayName = displayName;
        return meta;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        // Keeps only the display name and returns true.
        displayName = itemMeta == null ? null : itemMeta.getDisplayName();
        return true;
    }

    /**
     * Only a display name counts here.
     */
    public boolean hasItemMeta() {
        return displayName != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ItemStack)) {
            return false;
        }
        ItemStack other = (ItemStack) obj;
        return type == other.type && amount == other.amount && durability == other.durability
                && Objects.equals(displayName, other.displayName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, durability, displayName);
    }

    private static final class Meta implements ItemMeta {
        private String displayName;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            this.displayName = name;
        }

        public boolean hasDisplayName() {
            return displayName != null;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Meta && Objects.equals(displayName, ((Meta) obj).displayName);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(displayName);
        }
    }
}
