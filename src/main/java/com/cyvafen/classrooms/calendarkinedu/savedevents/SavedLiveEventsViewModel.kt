/*
 * Loads one page of saved live events, either future or past, from the remote repository, groups
 * them by start day, and publishes Loading, EmptyEvents, RenderSavedEvents or Error states through
 * a StateFlow. loadEvents cancels any running fetch before starting the next one, so only one
 * remote collection feeds the state at a time. For future events only, each remote event not
 * already stored locally is saved, matching local ids after a trailing timestamp suffix is
 * stripped. Every state change goes through updateState on the main dispatcher.
 */
package com.cyvafen.classrooms.calendarkinedu.savedevents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository
import com.cyvafen.classrooms.calendarkinedu.CalendarLiveRepository
import com.cyvafen.model.calendar.CalendarEventV5
import com.cyvafen.model.calendar.PagedEvents
import com.cyvafen.model.classrooms.Event
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime
import timber.log.Timber

internal class SavedLiveEventsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val localEventsRepository: LocalEventsRepository,
    private val calendarLiveRepository: CalendarLiveRepository
) : ViewModel() {
    companion object {
        /**
         * Matches a date-time with milliseconds anywhere in a local id; \w accepts any separator
         * letter and the unescaped dot accepts any character.
         */
        private val SAVED_EVENT_ID_REGEX = Regex("\\d{4}\\-\\d{2}\\-\\d{2}\\w\\d{2}:\\d{2}:\\d{2}.\\d{3}")
        /**
         * Both fetches request only page 1 with this size.
         */
        private const val PAGE_SIZE = 50
    }

    /**
     * Today's service answers saved events as pages of CalendarEventV5; this screen lists the
     * first page's events under the day they start.
     */
    private fun PagedEvents<CalendarEventV5>.byDate(): Map<Date, List<Event>> = data.map {
        // Null flags become false and null dates become "", so undated events are dropped before
        // grouping. Keys are midnight in the default time zone: events starting at 09:00 and 18:30
        // on the same day share one key.
        Event(id = it.id.toString(), title = it.title, locale = it.locale, allDay = false, multipleDays = false,
            startDate = it.startedAt ?: "", endDate = it.finishedAt ?: "", isAlreadySaved = true,
            locked = it.locked ?: false, dapLifesChecked = it.dapLifesChecked ?: false,
            expertName = it.experts?.name, purchased = it.purchased ?: false, faved = it.faved ?: false)
    }.filter { it.startDate.isNotEmpty() }.groupBy { DateTime(it.startDate).withTimeAtStartOfDay().toDate() }

    /**
     * Starts with the loading indicator shown until the first fetch result arrives.
     */
    private val _state = MutableStateFlow<SavedLiveEventsState>(SavedLiveEventsState.Loading(show = true))
    val state: StateFlow<SavedLiveEventsState> = _state.asStateFlow()

    /**
     * Kept so that a later loadEvents call can cancel the previous fetch coroutine.
     */
    private var fetchJob: Job? = null

    /**
     * Returns the launched Job; callers may ignore it.
     */
    fun updateState(state: SavedLiveEventsState) = viewModelScope.launch(mainDispatcher) {
        _state.emit(state)
    }

    /**
     * Retrieve future saved events
     */
    private fun fetchFutureSavedEvents() = viewModelScope.launch(ioDispatcher) {
        // A DateTime parse failure inside byDate is thrown upstream of catch, so it also ends as
        // the Error state.
        calendarLiveRepository.getFutureSavedEvents(PAGE_SIZE, 1).map { result -> result.map { it.byDate() } }
            .catch { e ->
                updateState(SavedLiveEventsState.Error(show = true))
                Timber.tag("fetchFutureSavedEvents").e(e)
            }
            .collect { savedEventsResult ->
                if (savedEventsResult.isSuccess) {
                    val savedEventsByDate = savedEventsResult.getOrThrow()
                    // No date group (an empty page) shows the empty state.
                    if (savedEventsByDate.values.all { it.isEmpty() })
                        // groupBy never creates an empty list, so this is true only when the map
                        // has no keys (all on an empty collection is true).
                        updateState(SavedLiveEventsState.EmptyEvents)
                    else {
                        val events = savedEventsByDate.values.flatten()
                        // collect suspends until the local-events flow completes, so rendering
                        // waits for that comparison.
                        checkRemoteEventExistLocally(events)
                        updateState(SavedLiveEventsState.RenderSavedEvents(savedEventsByDate))
                    }
                }
                // Runs independently of the success branch; a failed Result shows Error.
                savedEventsResult.exceptionOrNull()?.let { error ->
                    updateState(SavedLiveEventsState.Error(show = true))
                    Timber.tag("fetchFutureSavedEvents").e(error)
                }
            }
    }

    /**
     * Retrieve past saved events
     */
    private fun fetchPastSavedEvents() = viewModelScope.launch(ioDispatcher) {
        // Past events are rendered as-is and never synced to local storage.
        calendarLiveRepository.getPastSavedEvents(PAGE_SIZE, 1).map { result -> result.map { it.byDate() } }
            .catch { error ->
                updateState(SavedLiveEventsState.Error(show = true))
                Timber.tag("fetchPastSavedEvents").e(error)
            }
            .collect { pastEventsResult ->
                if (pastEventsResult.isSuccess) {
                    val pastEventsByDate = pastEventsResult.getOrThrow()
                    if (pastEventsByDate.values.all { it.isEmpty() })
                        updateState(SavedLiveEventsState.EmptyEvents)
                    else {
                        updateState(SavedLiveEventsState.RenderSavedEvents(pastEventsByDate))
                    }
                }
                pastEventsResult.exceptionOrNull()?.let { error ->
                    updateState(SavedLiveEventsState.Error(show = true))
                    Timber.tag("fetchPastSavedEvents").e(error)
                }
            }
    }

    /**
     * Retrieve local events and store the remote events that are not saved locally yet
     * @param remoteEvents events retrieved remotely
     */
    private suspend fun checkRemoteEventExistLocally(remoteEvents: List<Event>) {
        localEventsRepository.getAllLocalEventsAndConvert()
            .catch { error -> Timber.tag("loadLocalEvents").e(error) }
            .collect { localEvents ->
                remoteEvents.forEach { remoteEvent ->
                    var eventExistLocally = false
                    // return@forEach only skips to the next local event; the flag stays true once
                    // any id matches.
                    localEvents.forEach { localEvent ->
                        if (validateLocalId(localEvent.id) == remoteEvent.id) {
                            eventExistLocally = true
                            return@forEach
                        }
                    }
                    // The check runs for every emission of the local flow, comparing against that
                    // emission's list.
                    if (!eventExistLocally) { saveEventLocally(remoteEvent) }
                }
            }
    }

    /**
     * Save a remote event into the local database
     * @param remoteEvent remote event to store
     */
    private fun saveEventLocally(remoteEvent: Event) = viewModelScope.launch(ioDispatcher) {
        // Launched separately, so the comparison loop does not wait for each save.
        localEventsRepository.saveEvent(remoteEvent, true)
    }

    /**
     * Refresh saved events
     * @param includePastEvents load past saved events instead of future ones
     */
    fun loadEvents(includePastEvents: Boolean) = viewModelScope.launch(ioDispatcher) {
        // Cancelling first stops an earlier future or past fetch from overwriting the state of the
        // newly requested list.
        fetchJob?.cancel()
        fetchJob = if (includePastEvents) fetchPastSavedEvents() else fetchFutureSavedEvents()
    }

    /**
     * Normalize an eventId stored in the local db
     * @param eventId an eventId stored in the local db
     *
     * @return the eventId without suffix if it contains a timestamp, the eventId unchanged otherwise
     */
    private fun validateLocalId(eventId: String): String = when (eventId.contains(SAVED_EVENT_ID_REGEX)) {
        // An id like "42_" followed by a matching timestamp compares as "42"; ids without a
        // timestamp compare unchanged.
        true -> cleanId(eventId)
        else -> eventId
    }

    /**
     * Get eventId without suffix
     */
    private fun cleanId(id: String): String = id.substringBeforeLast("_")
}
