/*
 * One-off effects: open feedback with a score, show in-app review, or close.
 */
package com.cyvafen.nps

sealed class NpsEffect {
    data class OpenNpsFeedbackFragment(val rate: Int) : NpsEffect()
    object ShowInAppReview : NpsEffect()
    object CloseFragment : NpsEffect()

}
