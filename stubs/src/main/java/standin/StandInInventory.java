// Part of the stand-in Minecraft server (not a real one): a chest menu or a player's inventory.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public final class StandInInventory implements PlayerInventory {
    private final String title;
    private final ItemStack[] slots;
    private final List<HumanEntity> viewers = new ArrayList<>();

    public StandInInventory(String title, int size) {
        this.title = title;
        this.slots = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    public boolean contains(ItemStack item) {
        for (ItemStack slot : slots) {
            if (slot != null && slot.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each stack goes whole into the first empty slot; unlike Bukkit, it is not merged into
     * similar stacks or split by maximum stack size.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int empty = 0;
            while (empty < slots.length && slots[empty] != null) {
                empty++;
            }
            if (empty < slots.length) {
                slots[empty] = items[i];
            } else {
                left.put(i, items[i]);
            }
        }
        return left;
    }

    public List<HumanEntity> getViewers() {
        return viewers;
    }
}
