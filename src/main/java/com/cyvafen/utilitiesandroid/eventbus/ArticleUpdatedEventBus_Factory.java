/*
 * Dagger factory whose get() returns a new ArticleUpdatedEventBus on every call. create() always
 * hands back one shared factory instance, which the nested holder class builds.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class ArticleUpdatedEventBus_Factory implements Factory<ArticleUpdatedEventBus> {
    @Override
    public ArticleUpdatedEventBus get() {
        return newInstance();
    }

    public static ArticleUpdatedEventBus_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ArticleUpdatedEventBus newInstance() {
        return new ArticleUpdatedEventBus();
    }

    private static final class InstanceHolder {
        private static final ArticleUpdatedEventBus_Factory INSTANCE = new ArticleUpdatedEventBus_Factory();
    }
}
