/*
 * Deletes a track through the repository and exposes the outcome to the detail screen as a state
 * flow. deleteTrack first shows loading, then collects the repository's delete flow on the IO
 * dispatcher. Each state change goes through updateState, which emits on the main dispatcher. A
 * successful result ends in OnTrackDeleted, while a thrown error or a failed result sets loading
 * back to false.
 */
package com.cyvafen.babytracker.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.babytracker.BabyTackerRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class TrackDetailViewModel(
    private val trackerRepository: BabyTackerRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
): ViewModel()  {

    /**
     * Starts with loading hidden, so nothing spins until a delete is requested.
     */
    private val _state: MutableStateFlow<TrackDetailState> =
        MutableStateFlow(TrackDetailState.Loading(false))
    val state: StateFlow<TrackDetailState> = _state.asStateFlow()

    fun deleteTrack(trackId: Int) {
        updateState(TrackDetailState.Loading(true))
        viewModelScope.launch(ioDispatcher) {
            trackerRepository.deleteTrackGrowth(trackId)
                .catch {
                    updateState(TrackDetailState.Loading(false))
                    Timber.tag("trackDeleted").e(it)
                }.collect {
                    it.onSuccess {
                        updateState(TrackDetailState.OnTrackDeleted(trackId))
                        Timber.tag("trackDeleted").i("Success")
                    }.onFailure {
                        updateState(TrackDetailState.Loading(false))
                        Timber.tag("trackDeleted").e(it)
                    }
                }
        }
    }

    /**
     * Each call launches its own coroutine on the main dispatcher and returns its Job, so code
     * running on the IO dispatcher hands states over instead of emitting them itself.
     */
    private fun updateState(newState: TrackDetailState): Job = viewModelScope.launch(mainDispatcher) {
        _state.emit(newState)
    }

    companion object {

    }
}
