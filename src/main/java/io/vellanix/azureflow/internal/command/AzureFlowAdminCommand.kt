/*
 * Implements the "azureflow" (alias "af") admin command, whose annotated methods serve as the
 * subcommands create, list, give, get and reload. Items are looked up by key in
 * AzureFlowItemFactoryService first and then in AliasItemFactoryService. The give subcommand finds
 * an online player and passes the remaining arguments to get, wrapping the target player as the
 * sender. The companion's suggesters offer player names, alias keys or the --suppress flag, chosen
 * by how many arguments have been typed so far.
 */
package io.vellanix.azureflow.internal.command

import io.vellanix.azureflow.AzureFlow
import io.vellanix.azureflow.features.item.factory.AliasItemFactoryService
import io.vellanix.azureflow.features.item.factory.AzureFlowItemFactory
import io.vellanix.azureflow.features.item.factory.AzureFlowItemFactoryService
import io.vellanix.azureflow.features.module.provided.TimeModule
import io.vellanix.azureflow.features.ui.KtInteractComponent
import io.vellanix.azureflow.utils.colorful
import io.vellanix.neptunex.command.CommandContext
import io.vellanix.neptunex.command.CommandSender
import io.vellanix.neptunex.command.CommandSuggester
import io.vellanix.neptunex.command.ComplexCommand
import io.vellanix.neptunex.command.registry.annotations.CommandMapping
import io.vellanix.neptunex.menu.Menu
import io.vellanix.neptunex.menu.components.Component
import io.vellanix.neptunex.menu.components.display.GlassPanelComponent
import io.vellanix.neptunex.platform.bukkit.BukkitPlatformModule
import io.vellanix.neptunex.platform.bukkit.command.BukkitPlatformCommandSender
import org.bukkit.Bukkit
import org.bukkit.Sound
import org.bukkit.command.ConsoleCommandSender
import org.bukkit.configuration.file.YamlConfiguration
import org.bukkit.entity.Player
import java.io.File
import java.util.UUID

@CommandMapping(value = "azureflow", alias = ["af"], permission = "azureflow.admin", description = "AzureFlow's admin command.")
class AzureFlowAdminCommand : ComplexCommand {

    @CommandMapping(value = "create", description = "根据手持物品创建物品&c(测试)")
    fun create(sender: BukkitPlatformCommandSender?, context: CommandContext?, args: Array<String?>?) {
        // Both the sender and its realSender are forced non-null, so a null value throws here
        // before any reply is sent.
        val sender = sender?.realSender!!
        if (args!!.isEmpty()) {
            sender.sendMessage("&9Azure&bFlow &cplease enter the item's alias at least one".colorful())
            return
        }

        // Only players get a file written; other senders pass the argument check but receive no
        // reply.
        if (sender is Player) {
            val alias = args[0]
            val item = sender.inventory.itemInMainHand
            val yamlItem = YamlConfiguration()
            // Writes a minimal item definition: the main-hand material, a fresh random uuid and a
            // one-element alias list. Saving to items/<alias>.yml overwrites any existing file
            // with the same alias.
            yamlItem["display.material"] = item.type.toString()
            yamlItem["internal.uuid"] = UUID.randomUUID().toString()
            yamlItem["internal.alias"] = listOf(alias)
            yamlItem.save(File(BukkitPlatformModule.getINSTANCE().dataFolder, "items/$alias.yml"))
            sender.sendMessage("&9Azure&bFlow &7successfully create the item &9$alias&7.".colorful())
        }
    }

    @CommandMapping(value = "list", description = "查看所有物品")
    fun list(sender: BukkitPlatformCommandSender?, context: CommandContext?, args: Array<String?>?) {
        val realSender = sender?.realSender
        if (realSender is Player) {
            // The first argument selects the mode: "--l", the default when no argument is given,
            // prints every key as a chat line, and "--m" opens a paged menu. Any other value does
            // nothing.
            val type = args!!.getOrElse(0) { "--l" }
            if (type == "--l") {
                for (key in AzureFlowItemFactoryService.keys) {
                    realSender.sendMessage(key)
                }
            } else if (type == "--m") {
                // Template factories are skipped. Each remaining key renders a clone of its cached
                // display item, so setting the meta below leaves the cache unchanged. A key with
                // no cache entry throws when it is rendered.
                val items = AzureFlowItemFactoryService.keys.filter { key ->
                    !AzureFlowItemFactoryService[key]!!.isTemplate
                }.map { key ->
                    KtInteractComponent(Component { _, _ ->
                        val itemStack = AzureFlowItemFactory.azureFlowRawItemDisplayCache[key]!!.clone()
                        itemStack.itemMeta = itemStack.itemMeta.apply {
                            // substring(0, 16) requires keys of at least 16 characters; a shorter
                            // key throws when the component is rendered.
                            setDisplayName("  &fuuid: &e${key.substring(0, 16)}..".colorful())
                            // The lore is fixed text except for the time, which
                            // TimeModule.simple() produces each time the component renders.
                            lore = listOf(
                                "",
                                "  &f物品信息:",
                                "",
                                "    &f别名: &e[]",
                                "    &f创建者: &eNimbus_",
                                "    &f创建时间: &e" + TimeModule.simple(),
                                "",
                                "  &6左键 &f&l| &f获取该物品",
                                "  &6Shift+左键 &f&l| &f查看物品详细信息",
                                ""
                            ).map(String::colorful)
                        }
                        itemStack
                    }) {
                        // The left-click closure receives the command, the original sender
                        // wrapper, the context and the item key. Context must be non-null at this
                        // point.
                        onLeftClick(AzureFlowAdminCommandListItemsClosure(this@AzureFlowAdminCommand, sender, context!!, key))
                    }
                }
                // The middle three rows of spaces form 27 slots that autoFill pages the items
                // into. "#" fills the frame, "<" and ">" hold the paging closures, and "*" shows
                // the page number. That number is read from the holder data under the page key for
                // the space symbol.
                Menu.Builder.create("&0AzureFlow &7&k| &fItems".colorful())
                    .layout(
                        "#########",
                        "         ",
                        "         ",
                        "         ",
                        "##<#*#>##"
                    )
                    .set(mapOf(
                        "#" to GlassPanelComponent.GREY,
                        "<" to KtInteractComponent(GlassPanelComponent("&e< &f上一页", 0), AzureFlowAdminCommandListPrevPageClosure),
                        ">" to KtInteractComponent(GlassPanelComponent("&f下一页 &e>", 0), AzureFlowAdminCommandListNextPageClosure),
                        "*" to Component { player, menu ->
                            GlassPanelComponent(
                                "&f当前页数: &e${menu!!.menuHolder.data[menu.getPageKey(" ")]}",
                                15
                            ).renderer(player, menu)
                        }
                    ))
                    .autoFill(
                        items
                    ).build().render(realSender)
            }
        } else if (realSender is ConsoleCommandSender) {
            // The console always gets the plain key list, whatever arguments it passes.
            for (key in AzureFlowItemFactoryService.keys) {
                realSender.sendMessage(key)
            }
        }
    }

    /**
     * args[0] must match an online player's name exactly, including case. For "give Alex sword
     * --suppress", get runs with ["sword", "--suppress"] as Alex, so the item, sound and message
     * all go to Alex rather than to the issuer.
     */
    @CommandMapping(value = "give", description = "给予玩家指定物品", suggester = GiveCommandSuggester::class)
    fun give(sender: BukkitPlatformCommandSender?, context: CommandContext?, args: Array<String?>?) {
        if (args!!.isNotEmpty()) {
            val player = Bukkit.getOnlinePlayers().find { it.name == args[0] }
            if (player != null) {
                get(BukkitPlatformCommandSender(player), context, args.slice(1 until args.size).toTypedArray())
            } else {
                sender?.realSender?.sendMessage("&9Azure&bFlow &7Cannot find the player named &c&n${args[0]}&7 !".colorful())
                return
            }
        } else {
            sender?.realSender?.sendMessage("&9Azure&bFlow &7You must enter a &c&nplayer's name&7 !".colorful())
            return
        }
    }

    @CommandMapping(value = "get", description = "获取指定物品", suggester = GetCommandSuggester::class)
    fun get(sender: BukkitPlatformCommandSender?, context: CommandContext?, args: Array<String?>?) {
        // The cast to AzureFlow exposes the config whose sounds and messages maps are read below.
        val config = (BukkitPlatformModule.getINSTANCE() as AzureFlow).config

        val player = sender!!.realSender
        if (player is Player) {
            if (args!!.isNotEmpty()) {
                val id = args[0]!!
                // Because run is inline, the return inside it exits get itself. When neither the
                // key nor the alias lookup finds a factory, only the error message is sent.
                val factory = AzureFlowItemFactoryService[id] ?: run {
                    val factoryAtAlias = AliasItemFactoryService[id]
                    if (factoryAtAlias == null) {
                        player.sendMessage("&9Azure&bFlow &7Cannot find the item [&c&nid = $id&7] &7!".colorful())
                        return
                    }
                    factoryAtAlias
                }
                // The rendered item is kept so that its display name can fill the message; render
                // takes the player as its target.
                val item = factory.build().render(player)
                // --suppress anywhere in args, even first, skips both the sound and the message.
                // Sound.valueOf throws if the configured name is not a Sound constant, and the
                // cast throws if the value is not a String.
                if (!args.contains("--suppress")) {
                    player.playSound(player.location, Sound.valueOf(config.sounds["give-player-item"] as String), 1.0f, 1.0f)
                    // The escaped "\${name}" is the literal text ${name} in the configured
                    // message, which is replaced by the trimmed display name.
                    player.sendMessage(config.messages["give-player-item"].toString().replace("\${name}", item?.itemMeta!!.displayName.trim()).colorful())
                }
            } else {
                player.sendMessage("&9Azure&bFlow &7You must enter a &c&nkeyword&7 !".colorful())
                return
            }
        } else {
            sender.realSender.sendMessage("&9Azure&bFlow &cGet command is not supported executed by console!".colorful())
        }
    }

    @CommandMapping(value = "reload", description = "重载插件配置")
    fun reload(sender: BukkitPlatformCommandSender?, context: CommandContext?, args: Array<String?>?) {
        sender!!.realSender.sendMessage("&9Azure&bFlow &7is reloading, please wait..".colorful())
        // Reload disables and then re-enables the same plugin instance through the plugin manager.
        // The success message is sent only after enablePlugin returns.
        BukkitPlatformModule.getINSTANCE().let {
            it.server.pluginManager.run {
                disablePlugin(it)
                enablePlugin(it)
            }
        }
        sender.realSender.sendMessage("&9Azure&bFlow &7reloaded successfully!".colorful())
        return
    }

    companion object {

        /**
         * Case-sensitive prefix match over AliasItemFactoryService keys only, so ids found solely
         * in AzureFlowItemFactoryService are never suggested.
         */
        fun filterItemIdByKeyWord(keyword: String): List<String> {
            return AliasItemFactoryService.keys.toList().filter { id -> id.startsWith(keyword) }
        }

        class GiveCommandSuggester : CommandSuggester {
            override fun suggest(sender: CommandSender<*>?, args: Array<out String>?): List<String> {
                // The suggestion depends on how many arguments are present. With two, the second
                // is matched case-insensitively against online player names, so ["give", "al"]
                // suggests "Alex". With three, alias keys are matched by prefix. With more, only
                // --suppress is offered.
                return if (args!!.size > 1) {
                    when {
                        args.size == 2 -> {
                            val kw = args[1]
                            val onlinePlayerNames = Bukkit.getOnlinePlayers().map { player -> player.name }
                            onlinePlayerNames.filter { e -> e.lowercase().startsWith(kw.lowercase()) }
                        }
                        args.size == 3 -> {
                            val kw = args[2]
                            filterItemIdByKeyWord(kw)
                        }
                        args.size > 3 -> {
                            listOf("--suppress")
                        }
                        else -> {
                            // Only size 1 reaches this branch, because sizes of 0 and 1 fail the
                            // outer check and sizes of 2 or more match an earlier branch.
                            emptyList()
                        }
                    }
                } else emptyList()
            }
        }

        /**
         * Two arguments filter alias keys by a case-sensitive prefix, more than two offer
         * --suppress, and fewer than two list every alias key.
         */
        class GetCommandSuggester : CommandSuggester {
            override fun suggest(sender: CommandSender<*>?, args: Array<out String>?): List<String> {
                return when {
                    args!!.size == 2 -> {
                        val keyword = args[1]
                        filterItemIdByKeyWord(keyword)
                    }
                    args.size > 2 -> {
                        listOf("--suppress")
                    }
                    else -> {
                        AliasItemFactoryService.keys.toList()
                    }
                }
            }
        }

    }

}
