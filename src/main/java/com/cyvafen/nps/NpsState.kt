/*
 * Sealed set of NPS screen states: undefined, or show an error message.
 */
package com.cyvafen.nps

sealed class NpsState() {
    object Undefined: NpsState()
    object ShowErrorMessage: NpsState()
}
