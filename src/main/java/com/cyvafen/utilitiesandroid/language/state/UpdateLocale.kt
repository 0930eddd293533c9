/*
 * Declares an EventBus that carries String values and adds no members.
 */
package com.cyvafen.utilitiesandroid.language.state

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class UpdateLocale: EventBus<String>()
