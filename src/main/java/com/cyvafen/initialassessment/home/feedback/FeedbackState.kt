/*
 * Screen states for feedback: a loading flag, an error flag, or the fetched feedback response to
 * render.
 */
package com.cyvafen.initialassessment.home.feedback

import com.cyvafen.model.initialassessment.IAFeedbackResponse

sealed class FeedbackState {
    data class Loading(val show: Boolean): FeedbackState()
    data class Failure(val showError: Boolean): FeedbackState()
    data class RenderFeedback(val feedback: IAFeedbackResponse): FeedbackState()
}
