/*
 * The view model turns create and edit requests for five kinds of track into repository calls and
 * exposes the outcome as one StateFlow of AddTrackState. Each public method publishes
 * Loading(true), then launches a coroutine on the IO dispatcher that collects the repository's
 * Flow of Result. A success publishes UpdateNewTrackUi for creation or UpdateTrackEditionUi for an
 * edit. A failed Result, or an exception thrown by the repository flow, publishes Loading(false)
 * and logs the error. Every state write goes through updateState, which moves the emission onto
 * the main dispatcher.
 */
package com.cyvafen.babytracker.addtrack

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.babytracker.BabyTackerRepository
import com.cyvafen.model.track.BottleFeedBody
import com.cyvafen.model.track.BreastFeedBody
import com.cyvafen.model.track.GrowthBody
import com.cyvafen.model.track.NoteBody
import com.cyvafen.model.track.SleepBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/**
 * Both dispatchers are passed in rather than fixed, so a caller such as a test can supply its own.
 * ioDispatcher runs the repository collection, and mainDispatcher runs every state write.
 */
class AddTrackViewModel(
    private val trackerRepository: BabyTackerRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The initial Loading(false) is the idle state, and the flag becomes true only when a request
     * starts. Because StateFlow keeps just the latest value, a slow collector can miss a short
     * Loading(true) and see only the result that follows it.
     */
    private val _state = MutableStateFlow<AddTrackState>(AddTrackState.Loading(false))
    /**
     * Read-only view of _state, so only this class can change the state.
     */
    val state: StateFlow<AddTrackState> = _state.asStateFlow()

    fun trackBreastFeed(breastFeedData: BreastFeedBody) {
        // updateState only schedules the emission, so the state has not yet changed when this call
        // returns.
        updateState(AddTrackState.Loading(true))
        // The collection runs in viewModelScope, so it is cancelled when the view model is
        // cleared, and any result still pending is dropped.
        viewModelScope.launch(ioDispatcher) {
            trackerRepository
                .trackBreastFeed(breastFeedData)
                .catch { exception ->
                    updateState(AddTrackState.Loading(false))
                    // catch only sees exceptions thrown upstream, meaning by the repository flow
                    // itself. An exception thrown inside the collect block below is not handled
                    // here. After catch runs, the flow completes and no later results arrive.
                    Timber.tag("trackBreastFeed").e(exception)
                }
                .collect { result ->
                    result.onSuccess { trackObject ->
                        updateState(AddTrackState.UpdateNewTrackUi(trackObject))
                        // Every Result the flow emits is handled. If the repository emits several
                        // successes, each one replaces the state in turn.
                        Timber.tag("trackBreastFeed").i("Success:${trackObject.id}")
                    }
                    // Errors the repository wraps in a Result come through here rather than
                    // through catch. Both paths end in Loading(false), so the UI always leaves the
                    // loading state on failure.
                    result.onFailure { error ->
                        updateState(AddTrackState.Loading(false))
                        Timber.tag("trackBreastFeed").e(error)
                    }
                }
        }
    }

    /**
     * Works like trackBreastFeed with a BottleFeedBody; only the repository call and the log tag
     * differ.
     */
    fun trackBottleFeed(bottleFeedData: BottleFeedBody) {
        updateState(AddTrackState.Loading(true))
        viewModelScope.launch(ioDispatcher) {
            trackerRepository
                .trackBottleFeed(bottleFeedData)
                .catch { exception ->
                    updateState(AddTrackState.Loading(false))
                    Timber.tag("trackBottleFeed").e(exception)
                }
                .collect { result ->
                    result.onSuccess { trackObject ->
                        updateState(AddTrackState.UpdateNewTrackUi(trackObject))
                        Timber.tag("trackBottleFeed").i("Success:${trackObject.id}")
                    }
                    result.onFailure { error ->
                        updateState(AddTrackState.Loading(false))
                        Timber.tag("trackBottleFeed").e(error)
                    }
                }
        }
    }

    /**
     * Works like trackBreastFeed with a SleepBody; only the repository call and the log tag
     * differ.
     */
    fun trackSleep(sleepBody: SleepBody) {
        updateState(AddTrackState.Loading(true))
        viewModelScope.launch(ioDispatcher) {
            trackerRepository
                .trackSleep(sleepBody)
                .catch { exception ->
                    updateState(AddTrackState.Loading(false))
                    Timber.tag("trackSleep").e(exception)
                }
                .collect { result ->
                    result.onSuccess { trackObject ->
                        updateState(AddTrackState.UpdateNewTrackUi(trackObject))
                        Timber.tag("trackSleep").i("Success:${trackObject.id}")
                    }
                    result.onFailure { error ->
                        updateState(AddTrackState.Loading(false))
                        Timber.tag("trackSleep").e(error)
                    }
                }
        }
    }

    /**
     * Works like trackBreastFeed with a NoteBody; only the repository call and the log tag differ.
     */
    fun trackNote(noteBody: NoteBody) {
        updateState(AddTrackState.Loading(true))
        viewModelScope.launch(ioDispatcher) {
            trackerRepository
                .trackNote(noteBody)
                .catch { exception ->
                    updateState(AddTrackState.Loading(false))
                    Timber.tag("trackNote").e(exception)
                }
                .collect { result ->
                    result.onSuccess { trackObject ->
                        updateState(AddTrackState.UpdateNewTrackUi(trackObject))
                        Timber.tag("trackNote").i("Success:${trackObject.id}")
                    }
                    result.onFailure { error ->
                        updateState(AddTrackState.Loading(false))
                        Timber.tag("trackNote").e(error)
                    }
                }
        }
    }

    /**
     * Works like trackBreastFeed with a GrowthBody; only the repository call and the log tag
     * differ.
     */
    fun trackGrowth(growthData: GrowthBody) {
        updateState(AddTrackState.Loading(true))
        viewModelScope.launch(ioDispatcher) {
            trackerRepository
                .trackGrowth(growthData)
                .catch { exception ->
                    updateState(AddTrackState.Loading(false))
                    Timber.tag("trackGrowth").e(exception)
                }
                .collect { result ->
                    result.onSuccess { trackObject ->
                        updateState(AddTrackState.UpdateNewTrackUi(trackObject))
                        Timber.tag("trackGrowth").i("Success:${trackObject.id}")
                    }
                    result.onFailure { error ->
                        updateState(AddTrackState.Loading(false))
                        Timber.tag("trackGrowth").e(error)
                    }
                }
        }
    }

    /**
     * Edits an existing track through the same pipeline as the create methods. On success it emits
     * UpdateTrackEditionUi instead of UpdateNewTrackUi, so the UI can tell an edit result from a
     * new track. The log tags are the same as the create tags, so log lines alone do not show
     * whether a request was a create or an edit.
     */
    fun editTrackBreastFeed(breastFeedData: BreastFeedBody, trackId: Int) {
        updateState(AddTrackState.Loading(true))
        viewModelScope.launch(ioDispatcher) {
            // The repository takes trackId first, while this method takes the body first. Keep
            // that order in mind when changing either signature, because both arguments are passed
            // by position.
            trackerRepository
                .editTrackBreastFeed(trackId, breastFeedData)
                .catch { exception ->
                    updateState(AddTrackState.Loading(false))
                    Timber.tag("trackBreastFeed").e(exception)
                }
                .collect { result ->
                    result.onSuccess { trackObject ->
                        updateState(AddTrackState.UpdateTrackEditionUi(trackObject))
                        Timber.tag("trackBreastFeed").i("Success:${trackObject.id}")
                    }
                    result.onFailure { error ->
                        updateState(AddTrackState.Loading(false))
                        Timber.tag("trackBreastFeed").e(error)
                    }
                }
        }
    }

    /**
     * Edit variant for bottle feeds. It matches editTrackBreastFeed apart from the repository call
     * and the log tag.
     */
    fun editTrackBottleFeed(bottleFeedData: BottleFeedBody, trackId: Int) {
        updateState(AddTrackState.Loading(true))
        viewModelScope.launch(ioDispatcher) {
            // trackId goes first here too, as in every repository edit call.
            trackerRepository
                .editTrackBottleFeed(trackId, bottleFeedData)
                .catch { exception ->
                    updateState(AddTrackState.Loading(false))
                    Timber.tag("trackBottleFeed").e(exception)
                }
                .collect { result ->
                    result.onSuccess { trackObject ->
                        updateState(AddTrackState.UpdateTrackEditionUi(trackObject))
                        Timber.tag("trackBottleFeed").i("Success:${trackObject.id}")
                    }
                    result.onFailure { error ->
                        updateState(AddTrackState.Loading(false))
                        Timber.tag("trackBottleFeed").e(error)
                    }
                }
        }
    }

    /**
     * Edit variant for sleep. It matches editTrackBreastFeed apart from the repository call and
     * the log tag.
     */
    fun editTrackSleep(sleepBody: SleepBody, trackId: Int) {
        updateState(AddTrackState.Loading(true))
        viewModelScope.launch(ioDispatcher) {
            trackerRepository
                .editTrackSleep(trackId, sleepBody)
                .catch { exception ->
                    updateState(AddTrackState.Loading(false))
                    Timber.tag("trackSleep").e(exception)
                }
                .collect { result ->
                    result.onSuccess { trackObject ->
                        updateState(AddTrackState.UpdateTrackEditionUi(trackObject))
                        Timber.tag("trackSleep").i("Success:${trackObject.id}")
                    }
                    result.onFailure { error ->
                        updateState(AddTrackState.Loading(false))
                        Timber.tag("trackSleep").e(error)
                    }
                }
        }
    }

    /**
     * Edit variant for notes. It matches editTrackBreastFeed apart from the repository call and
     * the log tag.
     */
    fun editTrackNote(noteBody: NoteBody, trackId: Int) {
        updateState(AddTrackState.Loading(true))
        viewModelScope.launch(ioDispatcher) {
            trackerRepository
                .editTrackNote(trackId, noteBody)
                .catch { exception ->
                    updateState(AddTrackState.Loading(false))
                    Timber.tag("trackNote").e(exception)
                }
                .collect { result ->
                    result.onSuccess { trackObject ->
                        updateState(AddTrackState.UpdateTrackEditionUi(trackObject))
                        Timber.tag("trackNote").i("Success:${trackObject.id}")
                    }
                    result.onFailure { error ->
                        updateState(AddTrackState.Loading(false))
                        Timber.tag("trackNote").e(error)
                    }
                }
        }
    }

    /**
     * Edit variant for growth. It matches editTrackBreastFeed apart from the repository call and
     * the log tag.
     */
    fun editTrackGrowth(growthData: GrowthBody, trackId: Int) {
        updateState(AddTrackState.Loading(true))
        viewModelScope.launch(ioDispatcher) {
            trackerRepository
                .editTrackGrowth(trackId, growthData)
                .catch { exception ->
                    updateState(AddTrackState.Loading(false))
                    Timber.tag("trackGrowth").e(exception)
                }
                .collect { result ->
                    result.onSuccess { trackObject ->
                        updateState(AddTrackState.UpdateTrackEditionUi(trackObject))
                        Timber.tag("trackGrowth").i("Success:${trackObject.id}")
                    }
                    result.onFailure { error ->
                        updateState(AddTrackState.Loading(false))
                        Timber.tag("trackGrowth").e(error)
                    }
                }
        }
    }

    /**
     * Each call starts its own coroutine on mainDispatcher and returns that Job, which no caller
     * here keeps. As a result, two quick calls are applied in whatever order the main dispatcher
     * runs them. An example is Loading(true) followed soon after by a result.
     */
    private fun updateState(state: AddTrackState): Job = viewModelScope.launch(mainDispatcher) {
        // emit on a MutableStateFlow does not suspend, because the flow just stores the new value
        // and collectors pick it up.
        _state.emit(state)
    }

}
