package com.cyvafen.utilitiesandroid.eventbus;

/**
 * A concrete EventBus subclass that fixes its event type to UpdateType.
 */
public final class ActivityUpdatedEventBus extends EventBus<UpdateType> {
}
