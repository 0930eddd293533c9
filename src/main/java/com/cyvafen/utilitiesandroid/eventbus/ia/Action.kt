/*
 * Sealed interface whose only case is the data-less Finish singleton.
 */
package com.cyvafen.utilitiesandroid.eventbus.ia

sealed interface Action {
    object Finish : Action
}
