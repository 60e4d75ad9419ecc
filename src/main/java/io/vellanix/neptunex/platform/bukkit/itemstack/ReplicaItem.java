/*
 * Deprecated wrapper over an item stack that treats null or air as an empty "none" item. It
 * buffers name and lore edits until refactor writes them into the item meta, while amount changes
 * go straight to the wrapped stack. The inventory helpers wrap each slot, compare items by type
 * and display name, and then count or remove matching amounts.
 */
package io.vellanix.neptunex.platform.bukkit.itemstack;

import io.vellanix.neptunex.utils.ChatColorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@Deprecated
public class ReplicaItem {

    /**
     * Wrapped stack, changed in place by takeAmount and refactor; it may be null when isNone is
     * set.
     */
    private ItemStack origin;

    /**
     * Cached display name; null means it has not yet been read from the meta.
     */
    private String name = null;

    private List<String> lore = null;

    private ItemMeta meta = null;

    private boolean isNone = false;

    private ReplicaItem(){}

    public static ReplicaItem replica(ItemStack itemStack){
        ReplicaItem replicaItemStack = new ReplicaItem();
        // Null and air both count as empty, so for them the getters return AIR, 0 or null and the
        // setters do nothing.
        replicaItemStack.isNone = itemStack == null || itemStack.getType() == Material.AIR;
        if(itemStack != null)
            replicaItemStack.meta = itemStack.getItemMeta();
        replicaItemStack.origin = itemStack;
        return replicaItemStack;
    }

    public Material getType(){
        return isNone ? Material.AIR : origin.getType();
    }

    public int getAmount(){
        return isNone ? 0 : origin.getAmount();
    }

    public ReplicaItem takeOne(){
        return takeAmount(1);
    }

    public ReplicaItem takeAmount(){
        return takeAmount(getAmount());
    }

    public ReplicaItem takeAmount(int i){
        // A request larger than the stack leaves the stack unchanged rather than emptying it; for
        // example, taking 5 from 3 does nothing, while taking 3 from 3 leaves an amount of 0.
        if(isNone || i > getAmount()) return this;
        origin.setAmount(getAmount() - i);
        return this;
    }

    public String getDisplayName(){
        if(isNone) return null;
        if(name == null){
            // Without a custom name, the material's enum name is used, for example
            // "DIAMOND_SWORD".
            name = origin.getType().name();
            if(meta.hasDisplayName())
                name = meta.getDisplayName();
        }
        return name;
    }

    public ReplicaItem setDisplayName(String name){
        if(isNone) return this;
        this.name = ChatColorUtils.colorization(name);
        return this;
    }

    public List<String> getLore(){
        if(isNone) return null;
        if(lore == null){
            lore = new ArrayList<>();
            if(meta.hasLore())
                lore = meta.getLore();
        }
        return lore;
    }

    public boolean equals(ReplicaItem replicaItemStack){
        // Only type and display name are compared; amount and lore are ignored, and an empty
        // argument never matches.
        if (replicaItemStack.isNone || !replicaItemStack.getType().equals(getType())) return false;
        return replicaItemStack.getDisplayName().equals(getDisplayName());
    }

    public ReplicaItem setLore(List<String> lore){
        if(isNone) return this;
        // The passed list is recoloured in place, so the caller's list changes too.
        lore.replaceAll(ChatColorUtils::colorization);
        this.lore = lore;
        return this;
    }

    public boolean isNone(){
        return isNone;
    }

    @Override
    public ReplicaItem clone() {
        return replica(cloneItem());
    }

    public ItemStack getItem(){
        refactor();
        return origin;
    }

    public ItemStack cloneItem(){
        return isNone ?  new ItemStack(Material.AIR) : getItem().clone();
    }

    public ReplicaItem refactor(){
        if(isNone) return this;
        if(meta == null)
            meta = origin.getItemMeta();
        assert meta != null;
        // A name equal to the material name is treated as having no custom name and is not
        // written.
        if(!Objects.equals(getDisplayName(), getType().name()))
            meta.setDisplayName(getDisplayName());
        meta.setLore(getLore());
        origin.setItemMeta(meta);
        return this;
    }

    public boolean exists(Inventory inventory, int amount){
        ItemStack[] itemStacks = inventory.getContents();
        // Stops counting once the needed amount is reached; for example, wanting 10 with matching
        // stacks of 4 and 8 gives 10-4-8=-2, so the method returns true.
        for (ItemStack item : itemStacks) {
            ReplicaItem manager = replica(item);
            if(manager.isNone) continue;
            if(manager.equals(this))
                amount -= manager.getAmount();
            if(amount <= 0) break;
        }
        return amount <= 0;
    }

    public boolean exists(Inventory inventory){
        return exists(inventory, getAmount());
    }

    public ReplicaItem takeFrom(Inventory inventory, int amount){
        ItemStack[] itemStacks = inventory.getContents();
        for (ItemStack item : itemStacks) {
            ReplicaItem replicaItemStack = replica(item);
            if(replicaItemStack.isNone) continue;
            if(!replicaItemStack.equals(this)) continue;
            // A slot that covers what remains is reduced and the loop ends; otherwise the slot is
            // emptied to 0 and its amount is subtracted. For example, taking 10 from slots of 4
            // and 8 leaves 0 and 2.
            if(replicaItemStack.getAmount() >= amount){
                replicaItemStack.takeAmount(amount);
                break;
            }
            amount -= replicaItemStack.getAmount();
            replicaItemStack.takeAmount(replicaItemStack.getAmount());
        }
        // Slot stacks were changed through their wrappers, and writing the array back applies
        // those changes to the inventory.
        inventory.setContents(itemStacks);
        return this;
    }

    public ReplicaItem takeFrom(Inventory inventory){
        return takeFrom(inventory, getAmount());
    }

}
