/*
 * Narrows the generic event bus so that it carries only Boolean events, adding nothing else.
 */
package com.cyvafen.utilitiesandroid.ui.saveprogressbar

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class StatusChangedBus : EventBus<Boolean>()
