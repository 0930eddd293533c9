/*
 * EventBus over Unit, so an emission carries no payload at all.
 */
package com.cyvafen.utilitiesandroid.eventbus.ia

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class ConvertPremiumEventBus : EventBus<Unit>()
