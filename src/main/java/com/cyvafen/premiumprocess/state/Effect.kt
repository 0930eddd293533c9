/*
 * Effects for the premium process flow, which navigate to design D or design C or dismiss the
 * flow.
 */
package com.cyvafen.premiumprocess.state

sealed class Effect {
    object NavigateToDesignD : Effect()
    object NavigateToDesignC : Effect()
    object Dismiss : Effect()
}
