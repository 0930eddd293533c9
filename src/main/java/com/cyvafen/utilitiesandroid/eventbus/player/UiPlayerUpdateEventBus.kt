/*
 * Specializes the generic EventBus to carry PlayerStatus commands.
 */
package com.cyvafen.utilitiesandroid.eventbus.player

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class UiPlayerUpdateEventBus: EventBus<PlayerStatus>()
