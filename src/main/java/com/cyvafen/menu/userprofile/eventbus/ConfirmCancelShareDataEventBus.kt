/*
 * Declares a bus type that carries Boolean values and adds nothing to the base EventBus.
 */
package com.cyvafen.menu.userprofile.eventbus

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class ConfirmCancelShareDataEventBus : EventBus<Boolean>()
