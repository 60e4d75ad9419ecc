/*
 * Static event entry points for Menu inventories: opening and closing a menu add and remove the
 * viewer in whoIsLooked, and clicks are cancelled and routed by click type to the Menu's slot
 * methods. Each handler first checks that the inventory's holder is a Menu.MenuHolder and ignores
 * other inventories.
 */
package io.vellanix.neptunex.menu;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MenuHandler {

    /**
     * Entities currently viewing a menu, shared across all menus; added on open and removed by
     * first match on close.
     */
    public static final List<HumanEntity> whoIsLooked = new LinkedList<>();

    public static class OpenHandler {
        public static void onEvent(InventoryOpenEvent event) {
            if (!isMenu(event.getInventory())) {
                return;
            }
            whoIsLooked.add(event.getPlayer());
        }
    }

    public static class CloseHandler {
        public static void onEvent(InventoryCloseEvent event) {
            if (!isMenu(event.getInventory())) {
                return;
            }
            whoIsLooked.remove(event.getPlayer());
        }
    }

    public static class ClickHandler {
        public static void onEvent(InventoryClickEvent event) {
            if (!isMenu(event.getInventory())) {
                return;
            }

            // Cancelled before the range check, so clicks in the player's own inventory below the
            // menu are blocked too.
            event.setCancelled(true);
            int slot = event.getRawSlot();

            // only slots of the menu itself (top inventory) are handled
            if (slot < 0 || slot >= event.getInventory().getSize()) {return;}

            ItemStack itemStack = event.getCurrentItem();
            // The cast holds because isMenu has already checked the holder type.
            Menu.MenuHolder menuHolder = (Menu.MenuHolder) event.getInventory().getHolder();
            Menu menu = menuHolder.getMenu();
            String placeholder = menu.getPlaceholder(slot);

            proxyClickEvent(event, menu, menuHolder, slot, placeholder, itemStack);
        }
    }

    private static void proxyClickEvent(InventoryClickEvent event, Menu menu, Menu.MenuHolder menuHolder, int slot, String placeholder, ItemStack itemStack) {
        Player player = (Player) event.getWhoClicked();
        // Only the five listed click types reach the menu; others, such as middle clicks or number
        // keys, do nothing beyond the cancellation already applied.
        switch (event.getClick()) {
            case LEFT:
                menu.leftClickOnSlot(player, slot, placeholder, itemStack);
                break;
            case RIGHT:
                menu.rightClickOnSlot(player, slot, placeholder, itemStack);
                break;
            case DOUBLE_CLICK:
                menu.doubleClickOnSlot(player, slot, placeholder, itemStack);
                break;
            case SHIFT_LEFT:
                menu.shiftLeftClickOnSlot(player, slot, placeholder, itemStack);
                break;
            case SHIFT_RIGHT:
                menu.shiftRightClickOnSlot(player, slot, placeholder, itemStack);
                break;
            default:
                break;
        }
    }

    private static boolean isMenu(Inventory inventory) {
        return inventory.getHolder() instanceof Menu.MenuHolder;
    }

}
