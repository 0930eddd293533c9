/*
 * Callbacks HealthInterestsPresenter uses to drive the screen: loading state, interest grid,
 * save-button text, toasts and closing.
 */
package com.cyvafen.healthinterests

import com.cyvafen.model.healthinterests.Interest

interface HealthInterestsView {

    fun showSelectFourInterestsToast()

    fun showInterestsSavedToast()

    fun setLoadingIndicator(isLoading: Boolean)

    fun hideInterests()

    fun showInterests(interests: List<Interest>)

    fun setSavingText(isSaving: Boolean)

    fun closeScreen()

    fun showErrorSavingInterests()
}
