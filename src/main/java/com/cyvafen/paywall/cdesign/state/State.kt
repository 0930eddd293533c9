/*
 * Paywall screen states: a loading flag, an error, or a ready design to render.
 */
package com.cyvafen.paywall.cdesign.state

import com.cyvafen.experience.models.paywall.v2.CDesign

sealed class State {
    data class Loading(val show: Boolean) : State()
    object Error : State()
    data class RenderPaywall(
        val designData: CDesign
    ) : State()
}
