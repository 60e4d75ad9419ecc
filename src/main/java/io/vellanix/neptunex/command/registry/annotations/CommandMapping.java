package io.vellanix.neptunex.command.registry.annotations;

import io.vellanix.neptunex.command.CommandSide;
import io.vellanix.neptunex.command.CommandSuggester;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 定义指令标签、别名、权限、介绍、建议
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface CommandMapping {

    /**
     * 标签
     *
     * @return 标签
     */
    String value();

    /**
     * 别名
     *
     * @return 别名
     */
    String[] alias() default "";

    /**
     * 指令权限
     *
     * @return 指令权限
     */
    String permission() default "";

    /**
     * 指令介绍
     *
     * @return 介绍
     */
    String description() default "";

    /**
     * 指令输入给予
     * @return 建议
     */
    Class<? extends CommandSuggester> suggester() default CommandSuggester.class;

    /**
     * 限制指令运行的环境
     * @return 环境
     */
    CommandSide[] side() default CommandSide.Player;

}
