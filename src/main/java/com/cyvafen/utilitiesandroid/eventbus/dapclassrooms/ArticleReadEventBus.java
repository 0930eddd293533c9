package com.cyvafen.utilitiesandroid.eventbus.dapclassrooms;

import com.cyvafen.utilitiesandroid.eventbus.EventBus;

/**
 * A concrete EventBus subclass whose events are Integer values.
 */
public final class ArticleReadEventBus extends EventBus<Integer> {
}
