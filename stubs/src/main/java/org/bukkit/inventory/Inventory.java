// Stand-in for the Spigot 1.8.8 API (not the real one): same package and signatures, written for this project.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.HumanEntity;

public interface Inventory {
    /** The title. */
    String getName();

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** True when a slot holds an equal stack. */
    boolean contains(ItemStack item);

    /** Puts each item in the first empty slot; what finds no slot is returned, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    /** The players who have this inventory open. */
    List<HumanEntity> getViewers();
}
