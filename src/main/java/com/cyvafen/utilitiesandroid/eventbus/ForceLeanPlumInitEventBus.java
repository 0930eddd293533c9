/*
 * Fixes EventBus's type argument to Unit, whose single value carries no data.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import kotlin.Unit;

public final class ForceLeanPlumInitEventBus extends EventBus<Unit> {
}
