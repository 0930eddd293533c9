/*
 * One-off events for the paywall screen; Dismiss, the only one, asks it to close.
 */
package com.cyvafen.paywall.cdesign.state

sealed class Effect {
    object Dismiss : Effect()
}
