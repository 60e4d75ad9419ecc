package io.vellanix.neptunex.command;

/**
 * 命令的调度器
 *
 * 可以用来自定义插件的命令拦截和调用
 *
 */
public interface CommandDispatcher {

    /**
     * 调用命令
     *
     * @param sender 命令的使用者
     * @param handler 命令的处理者
     * @param args 命令的参数
     */
    void dispatchCommand(org.bukkit.command.CommandSender sender, CommandContext handler, String[] args);

}
