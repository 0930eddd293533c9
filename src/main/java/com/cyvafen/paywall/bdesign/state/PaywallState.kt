/*
 * Screen states for the B-design paywall: a loader toggle, design data to render, or an error.
 */
package com.cyvafen.paywall.bdesign.state

import com.cyvafen.experience.models.paywall.v2.BDesign

sealed class PaywallState {
    data class Loading(val show: Boolean) : PaywallState()
    data class RenderPaywall(val designData: BDesign) : PaywallState()
    object Error : PaywallState()
}
