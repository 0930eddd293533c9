package com.cyvafen.dap.activity.events;

import com.cyvafen.utilitiesandroid.eventbus.EventBus;

/**
 * Event bus carrying {@link GoPremiumDialogDestination} events.
 */
public final class GoPremiumDialogEventBus extends EventBus<GoPremiumDialogDestination> {
}
