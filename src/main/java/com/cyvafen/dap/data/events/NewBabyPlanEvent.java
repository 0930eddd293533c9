/*
 * Event bus whose payload is Kotlin's Unit, so each event is a bare signal.
 */
package com.cyvafen.dap.data.events;

import com.cyvafen.utilitiesandroid.eventbus.EventBus;

import kotlin.Unit;

public final class NewBabyPlanEvent extends EventBus<Unit> {}
