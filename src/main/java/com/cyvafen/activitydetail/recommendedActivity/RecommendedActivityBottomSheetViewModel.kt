/*
 * Loads recommended activities for one activity id and publishes loading and result state through
 * newState. getRecommendedActivities collects the interactor's flow on ioDispatcher. Each success
 * or failure result becomes a copy of the cached uiState and goes to updateState, which stores and
 * emits it. Loading starts true and is cleared by either outcome.
 */
package com.cyvafen.activitydetail.recommendedActivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.interactors.activity.v4.GetRecommendedActivitiesInteractor
import com.cyvafen.utilities.CommonError

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

internal class RecommendedActivityBottomSheetViewModel(
    private val recommendedActivitiesInteractor: GetRecommendedActivitiesInteractor,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Holds the last state written; each update copies it, so fields an update does not set carry
     * over.
     */
    private var uiState = UiState(isLoading = true)
    private val _state = MutableStateFlow(uiState)
    val newState: StateFlow<UiState> = _state.asStateFlow()

    fun getRecommendedActivities(activityId: Int) {
        viewModelScope.launch(ioDispatcher) {
            recommendedActivitiesInteractor.getRecommendedActivities(activityId)
                .collect { result ->

                    result.onSuccess { recommendedActivities ->
                        updateState(
                            state = uiState.copy(
                                isLoading = false,
                                recommendedActivities = recommendedActivities
                            )
                        )
                    }
                    // A failure clears loading but keeps any list left from an earlier success.
                    result.onFailure { throwable ->
                        logError(throwable)
                        updateState(
                            state = uiState.copy(isLoading = false)
                        )
                        Timber.tag("ActivityMilestone").e(throwable, "Error getting milestones")
                    }
                }
        }
    }

    private fun updateState(
        state: UiState,
        dispatcher: CoroutineDispatcher = ioDispatcher
    ) {
        // Each update runs in its own coroutine, on ioDispatcher unless another dispatcher is
        // passed.
        viewModelScope.launch(dispatcher) {
            uiState = state
            _state.emit(uiState)
        }
    }

    private fun logError(throwable: Throwable) {
        // Only errors that CommonError maps to OTHER reach this log, while the tagged log below
        // records every failure.
        when (CommonError.fromThrowable(throwable)) {
            CommonError.OTHER -> Timber.e(throwable)
            else -> Unit
        }
    }

    companion object
}
