/*
 * Describes one configured item kind, keyed by uuid. It holds display fields, an
 * `ItemFactoryContext` with modules, defines, data and computed entries, and `ActionBindings` for
 * each trigger. Building an instance registers it in `AzureFlowItemFactoryService`. The service
 * then fills it: `extend` copies a parent, and `actions` turns strings into actions. `build`
 * caches one raw `ItemStack` per uuid in the companion's cache and wraps the factory in an
 * `AzureFlowItem`. `build` unwraps `displayName`, `material`, `meta` and `lore` with `!!`, so all
 * four must be set before it is called.
 */
package io.vellanix.azureflow.features.item.factory

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.context.ActionContext
import io.vellanix.azureflow.features.context.AzureFlowContext
import io.vellanix.azureflow.features.context.ItemFactoryContext
import io.vellanix.azureflow.features.item.AzureFlowItem
import io.vellanix.azureflow.features.module.Module
import io.vellanix.azureflow.features.resolver.Resolver
import io.vellanix.azureflow.features.resolver.ResolverService
import io.vellanix.azureflow.internal.service.ServiceElement
import io.vellanix.azureflow.utils.createItemStack

import org.bukkit.Color
import org.bukkit.Material
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.meta.PotionMeta
import org.bukkit.potion.PotionData
import org.bukkit.potion.PotionType

class AzureFlowItemFactory(val uuid: String) : ServiceElement {

    override val name: String = uuid

    init {
        // Kotlin runs `init` blocks and property initializers in the order they are declared.
        // Registration therefore happens before `factoryContext` below exists.
        AzureFlowItemFactoryService.register(this)
    }

    val factoryContext = ItemFactoryContext(uuid)

    var varNumber: Int = 0


    var props: List<String>? = null
    /**
     * Any non-null `props` makes the factory a template, even an empty list. The service skips
     * `build` for templates.
     */
    val isTemplate get() = props != null


    var displayName: String? = null
    var material: String? = null
    /**
     * Starts at 0 rather than null, so `meta!!` in the service's `load` still succeeds when
     * neither the file nor a parent sets it.
     */
    var meta: Int? = 0
    var lore: List<String>? = null

    private val modules = ArrayList<Module>()

    fun importModule(alias: String, module: Module): AzureFlowContext =
        factoryContext.module(alias, module)

    fun define(name: String, value: String): AzureFlowContext = factoryContext.define(name, value)

    fun data(name: String, value: String): AzureFlowContext = factoryContext.data(name, value)

    fun computed(name: String, expression: String): AzureFlowContext =
        factoryContext.computed(name, expression)


    private val resolvers = ArrayList<Resolver>()

    //绑定好上下文
    val triggerWithActionBindings = mutableMapOf<String, ActionBindings>()

    fun actions(triggerName: String, toResolveStringLst: List<String>?) {
        // The action context starts with the modules imported so far, so modules must be imported
        // before `actions` is called.
        val context = ActionContext()
            .also { context ->
                context.putAll(factoryContext.modules)
            }

        val actionBindings = ActionBindings(context).also { actionBindings ->
            toResolveStringLst?.forEach { toResolveString ->
                ResolverService.forEach { _, resolver ->
                    if (resolver.support(toResolveString)) {
                        // The resolver receives the bindings that are still being filled, so it
                        // sees the actions added for earlier strings.
                        val action = resolver.resolve(actionBindings, toResolveString)
                        actionBindings.actions += action
                    }
                }
            }
        }
        // Calling this again with the same trigger name replaces the earlier bindings.
        triggerWithActionBindings[triggerName] = actionBindings
    }


    fun extend(parentAzureFlowItemFactory: AzureFlowItemFactory?, attributes: Map<String, String>) {
        // The `with` attributes go into data before the parent's context is merged in.
        attributes.forEach { data(it.key, it.value) }
        // With a null parent, only the attributes are applied.
        parentAzureFlowItemFactory?.let {
            factoryContext.putAll(it.factoryContext)
            this.displayName = it.displayName
            this.material = it.material
            this.meta = it.meta
            // Lore gets its own list copy. The bindings on the next line are shared with the
            // parent by reference.
            this.lore = it.lore?.toMutableList()
            this.triggerWithActionBindings.putAll(it.triggerWithActionBindings)
        }
    }


    fun build(): AzureFlowItem {
        // The raw display is made only once per uuid. A later `build` keeps the cached stack even
        // if the display fields have changed since.
        if (azureFlowRawItemDisplayCache[uuid] == null) {
            // Building this object stores the stack in the cache, and the object itself is then
            // dropped.
            AzureFlowItemDisplay(
                uuid,
                displayName!!,
                Material.matchMaterial(material!!),
                meta!!,
                lore!!
            )
        }

        return AzureFlowItem(this)
    }


    companion object {
        fun create(uuid: String): AzureFlowItemFactory = AzureFlowItemFactory(uuid)


        /**
         * Maps each factory uuid to its raw display stack.
         */
        val azureFlowRawItemDisplayCache = HashMap<String, ItemStack>()

        class AzureFlowItemDisplay(
            private val id: String,
            val name: String,
            material: Material,
            meta: Int,
            private val lore: List<String>?,
        ) {
            init {
                azureFlowRawItemDisplayCache[id] =
                    createItemStack(material, 1, meta) {
                        this.displayName = this@AzureFlowItemDisplay.name
                        this.lore = this@AzureFlowItemDisplay.lore
                        if (this is PotionMeta) {
                            this.color = Color.WHITE
                            this.basePotionData = PotionData(PotionType.WATER)
                        }
                    }
            }
        }
    }

}
