/*
 * Loads every item factory from the `.yml` files in the `items` folder of the plugin's data
 * folder. A file is loaded only after the file its `internal.extends` names, matched by uuid or
 * alias, so a child copies a parent that is already filled. `load` creates the factory, records
 * its aliases, applies `extends`, then the display fields, then the modules, define, data,
 * computed and actions sections in that order. Finally it builds each non-template and constructs
 * an `ItemFactoryRegistryEvent`.
 */
package io.vellanix.azureflow.features.item.factory

import io.vellanix.azureflow.api.events.ItemFactoryRegistryEvent
import io.vellanix.azureflow.features.module.Module
import io.vellanix.azureflow.features.module.provided.TimeModule
import io.vellanix.azureflow.internal.service.Service
import io.vellanix.azureflow.utils.colorful
import io.vellanix.neptunex.platform.bukkit.BukkitPlatformModule
import io.vellanix.neptunex.utils.FileUtils
import org.bukkit.configuration.file.YamlConfiguration
import java.io.File

object AzureFlowItemFactoryService : Service<AzureFlowItemFactory>() {

    /**
     * Maps each value in a file's `modules` section to a `Module`. A value missing from this map
     * makes `getValue` throw.
     */
    private val providedModules = mapOf<String, Module>("time" to TimeModule)

    // each items/*.yml of the data folder, each after the file that it extends
    override fun enable() {
        val files = FileUtils.getFiles(File(BukkitPlatformModule.getINSTANCE().dataFolder, "items")) { it.name.endsWith(".yml") }
            .map { YamlConfiguration.loadConfiguration(it) }.toMutableList()
        fun loadAfterParent(yaml: YamlConfiguration) {
            // Removing the file first means each file loads at most once. A parent that was
            // already removed is not found again, so a cycle of `extends` ends instead of
            // recursing forever.
            files.remove(yaml)
            yaml.getString("internal.extends")
                ?.let { parent -> files.find { it.getString("internal.uuid") == parent || parent in it.getStringList("internal.alias") } }
                ?.let(::loadAfterParent)
            load(yaml)
        }
        // Each call removes at least the file it is given, so the loop ends.
        while (files.isNotEmpty()) loadAfterParent(files.first())
    }

    private fun load(yaml: YamlConfiguration) {
        val factory = AzureFlowItemFactory.create(yaml.getString("internal.uuid"))
        yaml.getStringList("internal.alias").forEach { AliasItemFactoryService[it] = factory }
        if (yaml.contains("internal.props")) factory.props = yaml.getStringList("internal.props")
        // The parent is looked up by uuid first, then by alias. If neither finds it, `extend`
        // still applies the `with` attributes.
        yaml.getString("internal.extends")?.let { factory.extend(this[it] ?: AliasItemFactoryService[it], yaml.section("internal.with")) }

        // Each display key falls back to the value inherited through `extend`, so a child
        // overrides only the keys it sets.
        factory.material = yaml.getString("display.material", factory.material)
        factory.meta = yaml.getInt("display.meta", factory.meta!!)
        // The name falls back to the inherited name, then to the material string, before
        // `colorful` is applied.
        factory.displayName = yaml.getString("display.name", factory.displayName ?: factory.material)?.colorful()
        // Lore from the file is colourised. Otherwise the inherited lore stays as it is, or
        // becomes an empty list so that `lore!!` in `build` succeeds.
        factory.lore = if (yaml.contains("display.lore")) yaml.getStringList("display.lore").map(String::colorful) else factory.lore ?: emptyList()

        // Modules are imported first so that the action contexts built below include them.
        yaml.section("modules").forEach { (alias, module) -> factory.importModule(alias, providedModules.getValue(module)) }
        yaml.section("define").forEach { (name, value) -> factory.define(name, value) }
        yaml.section("data").forEach { (name, value) -> factory.data(name, value) }
        yaml.section("computed").forEach { (name, expression) -> factory.computed(name, expression) }
        // Each key under `actions` names a trigger. Its list replaces any bindings for that
        // trigger copied from the parent.
        yaml.section("actions").keys.forEach { factory.actions(it, yaml.getStringList("actions.$it")) }

        // the raw display, which /af list --m shows
        if (!factory.isTemplate) factory.build()
        // The event is constructed for every loaded factory, templates included.
        ItemFactoryRegistryEvent(factory)
    }

    // a section's entries in file order
    private fun YamlConfiguration.section(path: String): Map<String, String> =
        getConfigurationSection(path)?.let { section -> section.getKeys(false).associateWith { section.getString(it) } } ?: emptyMap()

    override fun remove(key: String): AzureFlowItemFactory? {
        return super.remove(key)
    }

    override fun get(key: String): AzureFlowItemFactory? {
        return super.get(key)
    }

    override fun getOrDefault(key: String, defaultValue: AzureFlowItemFactory): AzureFlowItemFactory {
        return super.getOrDefault(key, defaultValue)
    }

}
