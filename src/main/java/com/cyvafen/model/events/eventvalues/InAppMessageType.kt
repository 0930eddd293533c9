package com.cyvafen.model.events.eventvalues

/**
 * Sealed set of three singleton in-app message kinds, each exposing its name string.
 */
sealed class InAppMessageType(val name: String) {
    object InApp: InAppMessageType(name ="InApp")
    object InTap: InAppMessageType(name ="InTap")
    object InDap: InAppMessageType(name ="InDap")
}
