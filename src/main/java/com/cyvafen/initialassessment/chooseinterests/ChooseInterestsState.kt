package com.cyvafen.initialassessment.chooseinterests

/**
 * Loading carries whether the progress indicator should be shown.
 */
sealed class ChooseInterestsState {
    data class Loading(
        val show: Boolean,
    ) : ChooseInterestsState()
}
