/*
 * One-off effects: open feedback with survey and score, in-app review, or none.
 */
package com.cyvafen.nps.state

sealed interface Effect {
    data class OpenNpsFeedbackFragment(val surveyId: Int, val score: Int) : Effect
    data object ShowInAppReview : Effect
    data object Undefined : Effect
}
