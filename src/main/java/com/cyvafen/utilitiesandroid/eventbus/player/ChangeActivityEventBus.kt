/*
 * Specializes the generic EventBus to carry ChangeActivity payloads.
 */
package com.cyvafen.utilitiesandroid.eventbus.player

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class ChangeActivityEventBus: EventBus<ChangeActivity>()
