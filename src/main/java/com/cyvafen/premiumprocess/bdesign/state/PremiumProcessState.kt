/*
 * Premium process screen states: error, a loading flag, or BDesign data to render.
 */
package com.cyvafen.premiumprocess.bdesign.state

import com.cyvafen.experience.models.pp.v2.BDesign

sealed class PremiumProcessState {
    object Error : PremiumProcessState()
    data class Loading(val show: Boolean) : PremiumProcessState()
    data class RenderPremiumProcess(val designData: BDesign) : PremiumProcessState()
}
