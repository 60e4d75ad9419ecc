/*
 * Sixteen one-line overloads, eight for takeFrom and eight for exists. Each narrows its arguments
 * to an Inventory and a ReplicaItem: a Player becomes its inventory, and an ItemStack is wrapped
 * with ReplicaItem.replica. The call then goes to the ReplicaItem's own method, so all the real
 * behaviour lives in ReplicaItem.
 */
package io.vellanix.neptunex.utils;

import io.vellanix.neptunex.platform.bukkit.itemstack.ReplicaItem;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ItemStackUtils {

    /**
     * For example, takeFrom(player, stack) goes to takeFrom(inventory, stack), then to
     * takeFrom(inventory, replica), and finally to replica.takeFrom(inventory).
     */
    public static ReplicaItem takeFrom(Player player, ItemStack itemStack) {return takeFrom(player.getInventory(),itemStack);}
    public static ReplicaItem takeFrom(Player player, ItemStack itemStack, int amount){return takeFrom(player.getInventory(),itemStack,amount);}
    public static ReplicaItem takeFrom(Player player, ReplicaItem replicaItemStack){return takeFrom(player.getInventory(),replicaItemStack);}
    public static ReplicaItem takeFrom(Player player,ReplicaItem replicaItemStack,int amount){return takeFrom(player.getInventory(),replicaItemStack,amount);}

    /**
     * A new ReplicaItem is built from the ItemStack on each call, so callers that repeat the same
     * item can pass a ReplicaItem to avoid rebuilding it.
     */
    public static ReplicaItem takeFrom(Inventory inventory, ItemStack itemStack){return takeFrom(inventory,ReplicaItem.replica(itemStack));}
    public static ReplicaItem takeFrom(Inventory inventory, ReplicaItem replicaItemStack){return replicaItemStack.takeFrom(inventory);}
    public static ReplicaItem takeFrom(Inventory inventory,ItemStack itemStack,int amount){return takeFrom(inventory,ReplicaItem.replica(itemStack),amount);}
    /**
     * The amount is passed through unchanged; the forms without an amount call ReplicaItem's
     * one-argument method rather than supplying a default amount.
     */
    public static ReplicaItem takeFrom(Inventory inventory,ReplicaItem replicaItemStack,int amount){return replicaItemStack.takeFrom(inventory,amount);}

    public static boolean exists(Player player, ItemStack itemStack) {return exists(player.getInventory(),itemStack);}
    public static boolean exists(Player player, ReplicaItem replicaItemStack){return exists(player.getInventory(),replicaItemStack);}
    public static boolean exists(Player player,ItemStack itemStack,int amount){return exists(player.getInventory(),itemStack,amount);}
    public static boolean exists(Player player, ReplicaItem manager,int amount){return exists(player.getInventory(),manager,amount);}

    public static boolean exists(Inventory inventory,ItemStack itemStack){return exists(inventory,ReplicaItem.replica(itemStack));}
    public static boolean exists(Inventory inventory, ReplicaItem replicaItemStack){return replicaItemStack.exists(inventory);}
    public static boolean exists(Inventory inventory, ItemStack itemStack,int amount){return exists(inventory,ReplicaItem.replica(itemStack),amount);}
    /**
     * exists follows the same chain as takeFrom and ends in ReplicaItem.exists.
     */
    public static boolean exists(Inventory inventory, ReplicaItem replicaItemStack,int amount){return replicaItemStack.exists(inventory,amount);}

}
