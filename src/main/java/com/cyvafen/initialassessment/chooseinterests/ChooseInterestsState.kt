package com.cyvafen.initialassessment.chooseinterests

import com.cyvafen.model.initialassessment.Interest

/**
 * Loading carries whether the progress indicator should be shown, Failure whether the error view
 * should be shown; the two send states end a save of the selection.
 */
sealed class ChooseInterestsState {
    data class Loading(
        val show: Boolean,
    ) : ChooseInterestsState()

    data class Failure(
        val showError: Boolean,
    ) : ChooseInterestsState()

    data class RenderInterests(
        val interests: List<Interest>,
    ) : ChooseInterestsState()

    object SuccessSendInterests : ChooseInterestsState()

    object FailureSendInterests : ChooseInterestsState()
}
