package com.cyvafen.utilitiesandroid.eventbus.dapclassrooms;

import com.cyvafen.utilitiesandroid.eventbus.EventBus;

/**
 * A concrete EventBus subclass carrying CustomActivityUpdated events.
 */
public final class CustomActivityUpdatedEventBus extends EventBus<CustomActivityUpdated> {
}
