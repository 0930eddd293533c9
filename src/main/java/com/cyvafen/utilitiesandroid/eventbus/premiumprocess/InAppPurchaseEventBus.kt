/*
 * An EventBus of Unit: its events carry no payload, only the signal.
 */
package com.cyvafen.utilitiesandroid.eventbus.premiumprocess

import androidx.compose.runtime.internal.StabilityInferred
import com.cyvafen.utilitiesandroid.eventbus.EventBus

@StabilityInferred(parameters = 1)
class InAppPurchaseEventBus : EventBus<Unit>()
