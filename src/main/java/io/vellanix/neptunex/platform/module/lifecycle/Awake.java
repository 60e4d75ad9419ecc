package io.vellanix.neptunex.platform.module.lifecycle;

public @interface Awake {

    LifeCycle value();

}
