/*
 * Effect is a one-off event type, and Dismiss is its only case.
 */
package com.cyvafen.premiumprocess.cdesign.state

sealed class Effect {
    object Dismiss : Effect()
}
