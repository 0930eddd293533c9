package com.cyvafen.utilitiesandroid.eventbus;

/**
 * A concrete EventBus subclass whose events are ArticleUpdateType values.
 */
public final class ArticleUpdatedEventBus extends EventBus<ArticleUpdateType> {
}
