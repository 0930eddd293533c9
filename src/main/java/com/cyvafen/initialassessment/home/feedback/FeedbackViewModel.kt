/*
 * Fetches initial-assessment feedback for a skill and exposes it as a StateFlow of FeedbackState.
 * getFeedback collects the interactor's flow on the IO dispatcher, and each result goes through
 * updateState, which emits on the main dispatcher.
 */
package com.cyvafen.initialassessment.home.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.interactors.initialassessment.FeedbackInteractor
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class FeedbackViewModel(
    private val feedbackInteractor: FeedbackInteractor,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    companion object {}

    /**
     * Starts in Loading(true) so progress shows before getFeedback is called.
     */
    private val _state = MutableStateFlow<FeedbackState>(FeedbackState.Loading(true))
    val state: StateFlow<FeedbackState> = _state.asStateFlow()

    fun getFeedback(skillId: Int): Job = viewModelScope.launch(ioDispatcher) {
        feedbackInteractor.getFeedback(skillId).collect { result ->
            updateState(FeedbackState.Loading(false))

            // Every result first clears loading; a failure then sets Failure(true) and is logged,
            // while a success emits RenderFeedback.
            result.exceptionOrNull()?.let {
                updateState(FeedbackState.Failure(true))
                Timber.e(it, "getFeedback error")
            } ?: run {
                result.getOrNull()?.let {
                    if (it.isNotNull()) {
                        updateState(FeedbackState.RenderFeedback(it))
                    }
                }
            }
        }
    }

    /**
     * Each call launches its own coroutine on the main dispatcher and returns its Job.
     */
    private fun updateState(state: FeedbackState): Job = viewModelScope.launch(mainDispatcher) {
        _state.emit(state)
    }
}
