/*
 * Lists the user interactions the chat screen can report. Data classes carry the ids or text an
 * action needs, and objects are signals without parameters. Because the interface is sealed, a
 * `when` over actions can be checked for exhaustiveness.
 */
package com.cyvafen.gpt.state

sealed interface UiAction {
    data class AskQuestion(val message: String): UiAction
    object OnHelpClick: UiAction
    object OnBackClick: UiAction
    object OnSavedMessageClick: UiAction
    object OnTooltipClick: UiAction
    object OnCloseClick: UiAction
    object WritingQuestion: UiAction
    object OpenClearChat: UiAction
    object OnOpenClearChat : UiAction

    data class OnMarkAsFavoriteClick(val messageId: Int, val saved: Boolean): UiAction
    data class OnUnMarkAsFavoriteClick(val messageId: Int, val saved: Boolean): UiAction
    object OnDismissNegativeFeedbackClick : UiAction
    /**
     * Negative feedback carries the message id, a free-text comment and a list of selected reason
     * strings.
     */
    data class OnNegativeFeedbackClick(val messageId: Int, val comment: String, val reasons: List<String>): UiAction
    object OnOpenNegativeFeedback : UiAction
    data class OnPositiveFeedbackClick(val messageId: Int): UiAction
    object OpenPremiumModal : UiAction
    object OnOpenPPClick : UiAction
    data class OnSelectSuggestedQuestionClick(
        val suggestedQuestionMessage: String,
        val suggestedQuestionId: Int
    ): UiAction
    object OnEmptyChatClick : UiAction
    object OnCancelEmptyChatClick : UiAction
}
