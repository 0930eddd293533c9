/*
 * Defines the in-app interaction events; Dismiss is the only one declared.
 */
package com.cyvafen.inapps.events

sealed class InAppInteraction {
    object Dismiss : InAppInteraction()
}
