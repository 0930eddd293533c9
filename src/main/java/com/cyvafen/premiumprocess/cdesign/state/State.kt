/*
 * Screen state is one of: undefined, error, loading with a show flag, or rendering a CDesign.
 */
package com.cyvafen.premiumprocess.cdesign.state

import com.cyvafen.experience.models.pp.v2.CDesign

sealed class State {
    object Undefined : State()
    object Error : State()
    data class Loading(val show: Boolean): State()
    data class RenderPremiumProcess(val designData: CDesign) : State()
}
