/*
 * Stained glass pane slots built on DisplayComponent. Each constructor and of factory fixes the
 * material, sets amount 1 and no enchantment, colorizes the display name and passes damage as the
 * pane's short data value.
 */
package io.vellanix.neptunex.menu.components.display;

import io.vellanix.neptunex.menu.components.view.DisplayComponent;
import io.vellanix.neptunex.utils.ChatColorUtils;

import org.bukkit.Material;

public class GlassPanelComponent extends DisplayComponent {

    /**
     * A single space is the default name, so untitled panes show a blank label.
     */
    public GlassPanelComponent(int damage) {
        this(" ", damage);
    }

    public GlassPanelComponent(String displayName, int damage) {
        // The int overloads cast to short, so values outside the short range wrap instead of
        // failing.
        super(Material.STAINED_GLASS_PANE, ChatColorUtils.colorization(displayName), 1, (short) damage, false);
    }

    public GlassPanelComponent(Short damage) {
        this(" ", damage);
    }

    public GlassPanelComponent(String displayName, Short damage) {
        super(Material.STAINED_GLASS_PANE, ChatColorUtils.colorization(displayName), 1, damage, false);
    }

    /**
     * These shared instances cache their ItemStack after the first render, so every menu using
     * GREY or RED gets the same stack object.
     */
    public static GlassPanelComponent GREY = new GlassPanelComponent(7);
    public static GlassPanelComponent RED = new GlassPanelComponent(14);

    public static GlassPanelComponent of(String displayName, Short damage) {
        return new GlassPanelComponent(displayName, damage);
    }

    public static GlassPanelComponent of(Short damage) {
        return of(" ", damage);
    }

    /**
     * The Integer is unboxed for the int constructor, so a null damage throws NullPointerException
     * here.
     */
    public static GlassPanelComponent of(String displayName, Integer damage) {
        return new GlassPanelComponent(displayName, damage);
    }

    public static GlassPanelComponent of(Integer damage) {
        return of(" ", damage);
    }

}
