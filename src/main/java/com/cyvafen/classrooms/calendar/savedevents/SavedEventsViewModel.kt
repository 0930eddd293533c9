/*
 * Exposes the saved-events screen state as a read-only StateFlow that starts as Loading(true).
 * loadEvents collects the repository flow on the IO dispatcher and passes each outcome to
 * updateState. updateState switches to the main dispatcher before emitting, and it is the only
 * writer of the private state flow.
 */
package com.cyvafen.classrooms.calendar.savedevents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class SavedEventsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val localEventsRepository: LocalEventsRepository
) : ViewModel() {

    /**
     * Backing property to avoid state updates from other classes
     */
    private val _state = MutableStateFlow<SavedEventsState>(SavedEventsState.Loading(true))

    /**
     * The UI collects from this StateFlow to get its state updates
     */
    val state: StateFlow<SavedEventsState> = _state.asStateFlow()

    /**
     * Each call launches its own coroutine in viewModelScope and returns that Job, so callers here
     * do not wait for the emit to finish.
     */
    fun updateState(state: SavedEventsState) =
        this.viewModelScope.launch(mainDispatcher) {
            _state.emit(state)
        }

    fun loadEvents(pastEvents: Boolean): Job =
        viewModelScope.launch(ioDispatcher) {
            localEventsRepository.getAllEvents(pastEvents)
                .catch {
                    updateState(SavedEventsState.Loading(false))
                    updateState(SavedEventsState.Error(true))
                    Timber.tag("loadEvents").e(it)
                }.collect { events ->
                    updateState(SavedEventsState.Loading(false))
                    // Each emitted list first clears loading, then an empty list maps to
                    // EmptyEvents and any other list to RenderSavedEvents.
                    if (events.isEmpty()) {
                        updateState(SavedEventsState.EmptyEvents)
                    } else {
                        updateState(events.let { SavedEventsState.RenderSavedEvents(it) })
                    }
                }
        }

    companion object
}
