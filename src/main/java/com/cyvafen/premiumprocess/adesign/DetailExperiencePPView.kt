/*
 * Contract for a screen view: expose its root and render a PremiumProcessState.
 */
package com.cyvafen.premiumprocess.adesign

import android.view.View
import com.cyvafen.premiumprocess.adesign.state.PremiumProcessState

interface DetailExperiencePPView {

    fun getViewRoot(): View

    fun renderState(state: PremiumProcessState)

}
