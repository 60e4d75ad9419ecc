/*
 * Builds an inventory menu from a layout string in which each character is one slot, maps
 * characters to fixed components or to paged lists of components, and renders them per player. The
 * Builder collects the layout, components, fill lists and initial holder data; the constructor
 * counts slots per character and renders once into the inventory. refresh redraws every mapped
 * slot and records in cache which component sits in each slot, and the click methods look that
 * cache up so clicks reach the component shown. Page numbers live in the MenuHolder's data map
 * under getPageKey keys and change through prevPage and nextPage.
 */
package io.vellanix.neptunex.menu;

import io.vellanix.neptunex.menu.components.Component;
import io.vellanix.neptunex.menu.components.InteractComponent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class Menu {

    private String name;
    /**
     * One character per slot; the inventory size is its length, so slot i shows whatever is mapped
     * to layout.charAt(i).
     */
    private String layout;

    /**
     * Fixed components keyed by a one-character placeholder; every slot with that character
     * renders the same component.
     */
    private HashMap<String, Component> componentHashMap;
    /**
     * Paged component lists keyed by placeholder; in refresh these win over componentHashMap when
     * both hold the same placeholder.
     */
    private HashMap<String, List<Component>> autoFillComponentHashMap;

    /**
     * Number of layout slots per placeholder, which is also how many list items one page of a fill
     * list shows.
     */
    private HashMap<String, Integer> sizePerPage;

    private final Inventory inventory;
    /**
     * Slot to the component last rendered there; click dispatch reads this, so it must match what
     * refresh drew.
     */
    private final ConcurrentHashMap<Integer, Component> cache = new ConcurrentHashMap<>();

    private MenuHolder menuHolder;

    /**
     * Order matters: layout must be set before processCountPerPage, and menuHolder with its data
     * before getRawInventory, which creates the inventory with that holder and renders it using
     * the page numbers in data. The component maps are the builder's own objects, so later set or
     * fill calls on that builder reach this menu, while data is copied.
     */
    private Menu(Builder builder) {
        this.name = builder.name;
        this.layout = builder.layout;
        this.componentHashMap = builder.componentHashMap;
        this.autoFillComponentHashMap = builder.autoFillComponentHashMap;
        this.sizePerPage = processCountPerPage();
        this.menuHolder = new MenuHolder();
        this.menuHolder.data.putAll(builder.data);
        this.inventory = getRawInventory();
    }

    /**
     * Counts each placeholder's occurrences; e.g. layout "#AAAAAAA#" gives {#=2, A=7}. The space
     * character is counted like any other.
     */
    private HashMap<String, Integer> processCountPerPage() {
        HashMap<String, Integer> sizePerPage = new HashMap<String, Integer>();

        int length = layout.length();
        for (int slot = 0; slot < length; slot++) {
            String placeholder = getPlaceholder(slot);
            sizePerPage.put(placeholder, sizePerPage.getOrDefault(placeholder, 0) + 1);
        }

        return sizePerPage;
    }

    /**
     * Redraws for this player before opening, so player-dependent renders are current.
     */
    public Menu render(Player player) {
        refresh(player);
        player.openInventory(inventory);
        return this;
    }

    /**
     * Called from the constructor, where no player exists, so the first render passes null as the
     * player to every component's renderer.
     */
    private Inventory getRawInventory() {
        return getRawInventory(null);
    }

    private Inventory getRawInventory(Player player) {
        Inventory tempInv = Bukkit.createInventory(menuHolder, layout.length(), name);
        refresh(player, tempInv);
        return tempInv;
    }

    /**
     * Returns early while the constructor is still building the inventory field; afterwards
     * redraws that inventory in place.
     */
    public void refresh(Player player) {
        if (inventory == null) {return;}
        refresh(player, inventory);
    }

    public void rename(String title) {
        this.name = title;
        if (inventory != null) {
        }
    }

    /**
     * Walks every slot; slots whose placeholder has neither a fill list nor a fixed component are
     * left untouched. hasFillCount tracks how many slots of each fill placeholder this pass has
     * used, so consecutive slots take consecutive list items.
     */
    public void refresh(Player player, Inventory inventory) {
        HashMap<String, Integer> hasFillCount = new HashMap<>();

        for (int slot = 0; slot < layout.length(); slot++) {
            String placeholder = getPlaceholder(slot);
            if (autoFillComponentHashMap.containsKey(placeholder)) {
                String pageKey = getPageKey(placeholder);
                final HashMap<String, Object> data = menuHolder.data;
                // A page key missing from data starts at page 1; a value preset through
                // Builder.holder is kept and must be an Integer.
                data.putIfAbsent(pageKey, 1);
                hasFillCount.putIfAbsent(pageKey, 0);
                final Integer pageNumber = (Integer) data.get(pageKey);
                Integer hasFill = hasFillCount.get(pageKey);
                final List<Component> componentList = autoFillComponentHashMap.get(placeholder);
                // Example: 7 slots of 'A', page 2 and 10 items give offset 7, so the first three
                // 'A' slots show items 7, 8 and 9 and the other four get AIR.
                final int pageOffset = ((pageNumber - 1) * sizePerPage.get(placeholder));
                ItemStack rendered = new ItemStack(Material.AIR);
                int index = pageOffset + hasFill++;
                if (index <= componentList.size() - 1) {
                    final Component component = componentList.get(index);
                    rendered = component.renderer(player, this);
                    this.cache.put(slot, component);
                } else {
                    // Dropping the cache entry keeps clicks on an emptied slot from reaching an
                    // item drawn there on an earlier page.
                    this.cache.remove(slot);
                }
                hasFillCount.put(pageKey, hasFill);
                inventory.setItem(slot, rendered);
            } else if (isComponent(placeholder)) {
                final Component component = componentHashMap.get(placeholder);
                final ItemStack rendered = component.renderer(player, this);
                cache.put(slot, component);
                inventory.setItem(slot, rendered);
            }
        }

    }

    /**
     * Key under which a placeholder's current 1-based page number is stored in MenuHolder data.
     */
    public String getPageKey(String placeholder) {
        return "$page:" + placeholder;
    }

    /**
     * Returns false if the page was never set by refresh or the builder, or is already 1. It only
     * changes the stored number; callers must refresh to redraw.
     */
    public boolean prevPage(String placeholder) {
        HashMap<String, Object> data = menuHolder.data;
        String pageKey = getPageKey(placeholder);
        if (data.containsKey(pageKey)) {
            final int pageno = (int) data.get(pageKey);
            if (pageno <= 1) {
                return false;
            }
            data.put(pageKey, pageno - 1);
            return true;
        }
        return false;
    }

    /**
     * Advances only while items remain past this page: with 7 slots per page and 10 items, page 1
     * gives 7 < 10 and moves to 2, while page 2 gives 14 >= 10 and returns false. Like prevPage it
     * does not redraw.
     */
    public boolean nextPage(String placeholder) {
        HashMap<String, Object> data = menuHolder.data;
        String pageKey = getPageKey(placeholder);
        if (data.containsKey(pageKey)) {
            final int pageno = (int) data.get(pageKey);
            final Integer pagesize = sizePerPage.get(placeholder);
            final int size = autoFillComponentHashMap.get(placeholder).size();
            if (pageno * pagesize >= size) {
                return false;
            }
            data.put(pageKey, pageno + 1);
            return true;
        }
        return false;
    }

    /**
     * Reads cache rather than the layout, so the result is the component actually drawn in the
     * slot; the list holds at most one entry and is empty for empty or non-interactive slots.
     */
    private List<InteractComponent> matchInteractComponent(int slot, String placeholder) {
        List<InteractComponent> interactComponentList = new LinkedList<>();
        Component component = cache.get(slot);
        if (component instanceof InteractComponent) {
            interactComponentList.add(((InteractComponent) component));
        }
        return interactComponentList;
    }

    /**
     * A true return from the handler triggers a full redraw for the clicker; the four click
     * methods below follow the same rule.
     */
    public void leftClickOnSlot(Player whoClicked, int slot, String placeholder, ItemStack itemStack) {
        List<InteractComponent> matchInteractComponent = matchInteractComponent(slot, placeholder);
        matchInteractComponent.forEach(interactComponent -> {
            if (interactComponent.onLeftClick(whoClicked, this, itemStack)) refresh(whoClicked);
        });
    }

    public void rightClickOnSlot(Player whoClicked, int slot, String placeholder, ItemStack itemStack) {
        List<InteractComponent> matchInteractComponent = matchInteractComponent(slot, placeholder);
        matchInteractComponent.forEach(interactComponent -> {
            if (interactComponent.onRightClick(whoClicked, this, itemStack)) refresh(whoClicked);
        });
    }

    public void doubleClickOnSlot(Player whoClicked, int slot, String placeholder, ItemStack itemStack) {
        List<InteractComponent> matchInteractComponent = matchInteractComponent(slot, placeholder);
        matchInteractComponent.forEach(interactComponent -> {
            if (interactComponent.onDoubleClick(whoClicked, this, itemStack)) refresh(whoClicked);
        });
    }

    public void shiftLeftClickOnSlot(Player whoClicked, int slot, String placeholder, ItemStack itemStack) {
        List<InteractComponent> matchInteractComponent = matchInteractComponent(slot, placeholder);
        matchInteractComponent.forEach(interactComponent -> {
            if (interactComponent.onShiftLeftClick(whoClicked, this, itemStack)) refresh(whoClicked);
        });
    }

    public void shiftRightClickOnSlot(Player whoClicked, int slot, String placeholder, ItemStack itemStack) {
        List<InteractComponent> matchInteractComponent = matchInteractComponent(slot, placeholder);
        matchInteractComponent.forEach(interactComponent -> {
            if (interactComponent.onShiftRightClick(whoClicked, this, itemStack)) refresh(whoClicked);
        });
    }

    private boolean isInteractiveComponent(String placeholder) {
        return !placeholder.equals(" ") && componentHashMap.get(placeholder) instanceof InteractComponent;
    }

    /**
     * Space is excluded so the default fill placeholder is never also rendered as a fixed
     * component.
     */
    private boolean isComponent(String placeholder) {
        return !placeholder.equals(" ") && componentHashMap.containsKey(placeholder);
    }

    /**
     * Interning gives one shared String per character; charAt throws for a slot outside the
     * layout.
     */
    public String getPlaceholder(int slot) {
        return String.valueOf(layout.charAt(slot)).intern();
    }

    /**
     * Throws RuntimeException for any inventory whose holder isn't a MenuHolder.
     */
    public static Menu getMenu(Inventory inventory) {
        InventoryHolder holder = inventory.getHolder();
        if (!(holder instanceof MenuHolder)) {
            throw new RuntimeException("This inventory doesn't belong to Menu");
        }
        return ((MenuHolder) holder).getMenu();
    }

    public MenuHolder getMenuHolder() {
        return menuHolder;
    }

    /**
     * Non-static inner class, so each holder is bound to one Menu and getMenu returns it; as the
     * inventory's holder it is how the event handlers find the Menu.
     */
    public class MenuHolder implements InventoryHolder {

        /**
         * Per-menu state: the builder's holder entries plus the page numbers written by refresh
         * and paging, kept in insertion order.
         */
        private final HashMap<String, Object> data = new LinkedHashMap<>();

        private MenuHolder() {}

        @Deprecated
        public Inventory getInventory() {
            return getMenu().inventory;
        }

        public Menu getMenu() {
            return Menu.this;
        }

        public HashMap<String, Object> getData() {
            return data;
        }

    }

    /**
     * layout must be called before build, since the constructor reads its length.
     */
    public static class Builder {

        private final String name;
        private String layout;

        private final HashMap<String, Component> componentHashMap = new HashMap<>();
        private final HashMap<String, List<Component>> autoFillComponentHashMap = new LinkedHashMap<>();

        private final LinkedHashMap<String, Object> data = new LinkedHashMap<>();

        private Builder(String name) {
            this.name = name;
        }

        public static Builder create(String name) {
            return new Builder(name);
        }

        public Builder layout(String... layout) {
            // Rows are joined with no separator, e.g. "#########" and "#AAAAAAA#" become one
            // 18-character layout.
            this.layout = String.join("", layout);
            return this;
        }

        /**
         * Replaces any component already set for the placeholder.
         */
        public Builder set(String placeholder, Component component) {
            componentHashMap.put(placeholder, component);
            return this;
        }

        public Builder set(Map<String, Component> componentsMap) {
            componentHashMap.putAll(componentsMap);
            return this;
        }

        /**
         * The supplier is called once, here, not on each render.
         */
        public Builder set(String placeholder, Supplier<Component> componentSupplier) {
            return set(placeholder, componentSupplier.get());
        }

        public Builder holder(String key, Object object) {
            data.put(key, object);
            return this;
        }

        /**
         * Uses the space character as the fill placeholder.
         */
        public Builder autoFill(List<Component> list) {
            return fill(" ", list);
        }

        /**
         * A later call for the same placeholder replaces the earlier list.
         */
        public Builder fill(String fillPlaceholder, List<Component> list) {
            autoFillComponentHashMap.put(fillPlaceholder, list);
            return this;
        }

        public Menu build() {
            return new Menu(this);
        }

    }

}
