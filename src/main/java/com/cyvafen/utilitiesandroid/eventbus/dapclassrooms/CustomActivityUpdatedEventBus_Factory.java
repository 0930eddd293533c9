/*
 * Dagger factory for CustomActivityUpdatedEventBus: get() and newInstance() both build a new bus
 * on every call, and create() returns one shared factory.
 */
package com.cyvafen.utilitiesandroid.eventbus.dapclassrooms;

import dagger.internal.Factory;

public final class CustomActivityUpdatedEventBus_Factory
        implements Factory<CustomActivityUpdatedEventBus> {
    @Override
    public CustomActivityUpdatedEventBus get() {
        return newInstance();
    }

    public static CustomActivityUpdatedEventBus_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CustomActivityUpdatedEventBus newInstance() {
        return new CustomActivityUpdatedEventBus();
    }

    /**
     * The JVM initializes this holder only when create() first reads it, so the factory is built
     * once and lazily.
     */
    private static final class InstanceHolder {
        private static final CustomActivityUpdatedEventBus_Factory INSTANCE =
                new CustomActivityUpdatedEventBus_Factory();
    }
}
