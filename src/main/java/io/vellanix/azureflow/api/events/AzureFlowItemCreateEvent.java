/*
 * An event that carries the player, the AzureFlow item and its item stack, with Before and After
 * subtypes; @Data gives setters, so listeners can change any of the three.
 */
package io.vellanix.azureflow.api.events;

import io.vellanix.azureflow.features.item.AzureFlowItem;
import io.vellanix.neptunex.platform.bukkit.event.BukkitPlatformEvent;
import lombok.Data;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * AzureFlow物品生成物品堆事件, 在生成前(Before)与生成后(After)触发
 */
@Data
public class AzureFlowItemCreateEvent extends BukkitPlatformEvent.Public {

    private Player player;
    private AzureFlowItem item;
    private ItemStack itemStack;

    public AzureFlowItemCreateEvent(Player player, AzureFlowItem item, ItemStack itemStack) {
        this.player = player;
        this.item = item;
        this.itemStack = itemStack;
        // The event fires from the constructor, so building an instance publishes it, and
        // listeners run before the constructor returns.
        call();
    }

    public static class Before extends AzureFlowItemCreateEvent {
        public Before(Player player, AzureFlowItem item, ItemStack itemStack) {
            super(player, item, itemStack);
        }
    }

    public static class After extends AzureFlowItemCreateEvent {
        public After(Player player, AzureFlowItem item, ItemStack itemStack) {
            super(player, item, itemStack);
        }
    }

}
