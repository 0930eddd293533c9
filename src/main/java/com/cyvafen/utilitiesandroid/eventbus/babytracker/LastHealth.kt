/*
 * Sealed event type with one case, the data-less OnEntryChange singleton.
 */
package com.cyvafen.utilitiesandroid.eventbus.babytracker

sealed class LastHealth {
    data object OnEntryChange : LastHealth()
}
