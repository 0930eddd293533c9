/*
 * Button and close-icon actions that the gauge fragment routes through dispatchUiAction; the rate
 * actions carry the chosen score.
 */
package com.cyvafen.nps

sealed class NpsBabyGaugeUiActions {
    data class SendNpsRate(val rate: Int) : NpsBabyGaugeUiActions()
    data class OpenNpsFeedbackFragment(val rate: Int) : NpsBabyGaugeUiActions()
    object OpenPlayStoreRating : NpsBabyGaugeUiActions()
    object CloseNps : NpsBabyGaugeUiActions()
}
