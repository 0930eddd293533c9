/*
 * Dagger factory that builds a new ActivityUpdatedEventBus on every get() call. The factory itself
 * is one instance, held in a nested class and created on the first create() call.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class ActivityUpdatedEventBus_Factory implements Factory<ActivityUpdatedEventBus> {
    @Override
    public ActivityUpdatedEventBus get() {
        return newInstance();
    }

    public static ActivityUpdatedEventBus_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ActivityUpdatedEventBus newInstance() {
        return new ActivityUpdatedEventBus();
    }

    private static final class InstanceHolder {
        private static final ActivityUpdatedEventBus_Factory INSTANCE = new ActivityUpdatedEventBus_Factory();
    }
}
