/*
 * Base for slots described by material, display name, amount, damage and an enchanted flag;
 * renderer turns these into an ItemStack once and reuses it afterwards.
 */
package io.vellanix.neptunex.menu.components.view;

import io.vellanix.neptunex.menu.Menu;
import io.vellanix.neptunex.menu.components.Component;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class DisplayComponent implements Component {

    Material material;
    String displayName;
    Integer amount;
    Short damage;
    Boolean isEnchanted;

    /**
     * Null until the first render; after that it is returned as is, so later changes to the fields
     * above no longer affect what is shown.
     */
    ItemStack cache;

    public DisplayComponent(Material material, String displayName, Integer amount, Short damage, Boolean isEnchanted) {
        this.material = material;
        this.displayName = displayName;
        this.amount = amount;
        this.damage = damage;
        this.isEnchanted = isEnchanted;
    }

    @Override
    public ItemStack renderer(Player who, Menu menu) {
        if (cache == null) {
            cache = new ItemStack(material, amount, damage);
            // The meta comes from the item factory for this material, is renamed, and is then set
            // on the stack.
            ItemMeta itemMeta = Bukkit.getItemFactory().getItemMeta(material);
            itemMeta.setDisplayName(displayName);
            cache.setItemMeta(itemMeta);
            // isEnchanted is unboxed here, so it must not be null; when true, the unsafe variant
            // adds a level 1 enchantment regardless of whether it fits the item.
            if (isEnchanted)
                cache.addUnsafeEnchantment(Enchantment.OXYGEN, 1);
        }
        return cache;
    }


}
