package io.vellanix.neptunex.platform.event;

/**
 * <p>
 * 订阅发布模式接口,实现此接口则表明实现类有订阅和发布功能
 *
 */
public interface Listenable<T> {

    <E extends T> void emit(E rt);

    <E extends T> void on(Class<E> target, EventHandler<E> handler);

}
