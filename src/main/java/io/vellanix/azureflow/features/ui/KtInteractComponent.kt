/*
 * Wraps an existing menu Component so Kotlin lambdas can handle each kind of click. Rendering is
 * passed straight to the wrapped component. Each click override calls the stored lambda for that
 * kind if one is set, and otherwise falls back to the interface's default. Lambdas are installed
 * through builder-style setters, usually from the constructor callback, which runs once during
 * construction.
 */
package io.vellanix.azureflow.features.ui

import io.vellanix.neptunex.menu.Menu
import io.vellanix.neptunex.menu.components.Component
import io.vellanix.neptunex.menu.components.InteractComponent
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

class KtInteractComponent(
    private val component: Component,
    callback: KtInteractComponent.() -> Unit,
) : InteractComponent {
    /**
     * Each handler starts as null, which means no override. A handler is only ever called with
     * non-null arguments, forced by !! in the click overrides.
     */
    private var leftClickHandler: ((player: Player, menu: Menu, item: ItemStack) -> Boolean)? = null
    private var rightClickHandler: ((player: Player, menu: Menu, item: ItemStack) -> Boolean)? = null
    private var shiftLeftClickHandler: ((player: Player, menu: Menu, item: ItemStack) -> Boolean)? = null
    private var shiftRightClickHandler: ((player: Player, menu: Menu, item: ItemStack) -> Boolean)? = null
    private var doubleClickHandler: ((player: Player, menu: Menu, item: ItemStack) -> Boolean)? = null

    override fun renderer(player: Player?, menu: Menu?): ItemStack {
        return component.renderer(player, menu)
    }

    override fun onLeftClick(player: Player?, menu: Menu?, itemStack: ItemStack?): Boolean {
        // The handler's result is returned as is. If a handler is set but any argument is null, !!
        // throws a NullPointerException rather than falling back to the default.
        leftClickHandler?.let { return it(player!!, menu!!, itemStack!!) }
        return super.onLeftClick(player, menu, itemStack)
    }

    override fun onRightClick(player: Player?, menu: Menu?, itemStack: ItemStack?): Boolean {
        rightClickHandler?.let { return it(player!!, menu!!, itemStack!!) }
        return super.onRightClick(player, menu, itemStack)
    }

    override fun onShiftLeftClick(player: Player?, menu: Menu?, itemStack: ItemStack?): Boolean {
        shiftLeftClickHandler?.let { return it(player!!, menu!!, itemStack!!) }
        return super.onShiftLeftClick(player, menu, itemStack)
    }

    override fun onShiftRightClick(player: Player?, menu: Menu?, itemStack: ItemStack?): Boolean {
        shiftRightClickHandler?.let { return it(player!!, menu!!, itemStack!!) }
        return super.onShiftRightClick(player, menu, itemStack)
    }

    override fun onDoubleClick(player: Player?, menu: Menu?, itemStack: ItemStack?): Boolean {
        doubleClickHandler?.let { return it(player!!, menu!!, itemStack!!) }
        return super.onDoubleClick(player, menu, itemStack)
    }

    /**
     * Replaces any earlier left-click handler, so the last call wins, and returns this so setters
     * can be chained.
     */
    fun onLeftClick(handler: (player: Player, menu: Menu, item: ItemStack) -> Boolean): KtInteractComponent {
        this.leftClickHandler = handler
        return this
    }

    fun onRightClick(handler: (player: Player, menu: Menu, item: ItemStack) -> Boolean): KtInteractComponent {
        this.rightClickHandler = handler
        return this
    }

    fun onShiftLeftClick(handler: (player: Player, menu: Menu, item: ItemStack) -> Boolean): KtInteractComponent {
        this.shiftLeftClickHandler = handler
        return this
    }

    fun onShiftRightClick(handler: (player: Player, menu: Menu, item: ItemStack) -> Boolean): KtInteractComponent {
        this.shiftRightClickHandler = handler
        return this
    }

    fun onDoubleClick(handler: (player: Player, menu: Menu, item: ItemStack) -> Boolean): KtInteractComponent {
        this.doubleClickHandler = handler
        return this
    }

    /**
     * This runs after the handler fields are set to null, because Kotlin initializes properties
     * and init blocks in declaration order. Moving this block above the fields would let their
     * null initializers erase handlers set in the callback.
     */
    init {
        callback(this)
    }
}
