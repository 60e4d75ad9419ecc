package io.vellanix.neptunex.command;

/**
 * 如果一个类中所有的带有 @CommandMapping 注解的方法拥有相同的父级命令, 那这个类就是一个复合命令
 */
public interface ComplexCommand {
}
