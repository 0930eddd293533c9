/*
 * Contract for a paywall screen: expose its root view and render a PaywallState.
 */
package com.cyvafen.paywall.adesign

import android.view.View
import com.cyvafen.paywall.adesign.state.PaywallState

interface ExperiencePaywallView {
    val viewRoot: View

    fun renderState(state: PaywallState)

}
