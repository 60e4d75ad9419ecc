/*
 * Carries the item factory whose registry entry changed, and fires itself when constructed, so
 * creating an instance is what publishes it.
 */
package io.vellanix.azureflow.api.events;

import io.vellanix.azureflow.features.item.factory.AzureFlowItemFactory;
import io.vellanix.neptunex.platform.bukkit.event.BukkitPlatformEvent;
import lombok.Data;

/**
 * AzureFlow物品工厂注册表内容更新事件
 */
@Data
public class ItemFactoryRegistryEvent extends BukkitPlatformEvent.Public {

    private AzureFlowItemFactory factory;

    public ItemFactoryRegistryEvent(AzureFlowItemFactory factory) {
        this.factory = factory;
        call();
    }

}
