/*
 * Loads one calendar event for a detail screen and lets the user save or delete it locally,
 * publishing every result as a StateFlow of UI states. loadEventDetail checks the local repository
 * first. Saved events are read from the database. Unsaved ones, and saved ones whose local row is
 * missing, are fetched remotely using the id with its date suffix stripped. Repository work runs
 * on the IO dispatcher, while every emission goes through updateState on the main dispatcher.
 * Saves emit a reserved, local DisplayEvent and then signal the save bus.
 */
package com.cyvafen.classrooms.calendar.eventdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.classrooms.calendar.cache.EventTransformer
import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository
import com.cyvafen.classrooms.calendarkinedu.eventdetail.eventbus.SaveMySpotEventBus
import com.cyvafen.classrooms.calendar.eventdetail.state.EventDetailUiState
import com.cyvafen.interactors.classrooms.GetCalendarEventDetailByIdInteractor
import com.cyvafen.model.classrooms.Event
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber

class CalendarEventDetailViewModel(
    internal val localEventsRepository: LocalEventsRepository,
    private val getCalendarEventDetailByIdInteractor: GetCalendarEventDetailByIdInteractor,
    private val disposable: CompositeDisposable,
    private val eventTransformer: EventTransformer,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val saveMySpotEventBus: SaveMySpotEventBus
) : ViewModel() {

    /**
     * Written from a separately launched coroutine in validateIsMultipleDay, so its value can lag
     * behind the state emitted by the same load or save.
     */
    var isMultipleDayEvent: Boolean = false

    /**
     * Starts as Loading(true), so collectors see a loading state before loadEventDetail is ever
     * called.
     */
    private val _state = MutableStateFlow<EventDetailUiState>(EventDetailUiState.Loading(true))
    val state: StateFlow<EventDetailUiState> = _state.asStateFlow()

    fun loadEventDetail(eventId: String) = viewModelScope.launch(ioDispatcher) {
        // first() reads only the current saved flag, not later changes. The saved lookup uses the
        // id exactly as given, while the multiple-day check and the remote fetch use the stripped
        // id.
        val isEventSaved = localEventsRepository.isEventSaved(eventId).first()
        validateIsMultipleDay(getRealEventId(eventId))
        if (isEventSaved) {
            dispatchEventFromDB(eventId, isEventSaved)
        } else {
            dispatchEventFromRemote(getRealEventId(eventId), isEventSaved)
        }
    }

    private fun dispatchEventFromDB(eventId: String, isEventSaved: Boolean) = viewModelScope.launch(ioDispatcher) {
        val localEvent = localEventsRepository.getEventById(eventId)
        if (localEvent != null) {
            updateState(EventDetailUiState.Loading(false))
            updateState(
                EventDetailUiState.DisplayEvent(
                    event = eventTransformer.mapLocalEventToEvent(localEvent),
                    isReserved = isEventSaved,
                    isLocalEvent = true
                )
            )
        } else {
            // Flagged as saved but no local row was found: it falls back to the remote fetch, and
            // isReserved stays true.
            dispatchEventFromRemote(getRealEventId(eventId), isEventSaved)
        }
    }

    private fun dispatchEventFromRemote(
        eventId: String,
        isEventSaved: Boolean
    ) = viewModelScope.launch(ioDispatcher) {
        getCalendarEventDetailByIdInteractor.getEventById(eventId)
            .collect {
                // Emitted for each result the flow delivers, before that result's success or error
                // state.
                updateState(EventDetailUiState.Loading(false))
                it.onSuccess { event ->
                    updateState(
                        EventDetailUiState.DisplayEvent(
                            event = event,
                            isReserved = isEventSaved,
                            isLocalEvent = false
                        )
                    )
                }
                it.onFailure { throwable ->
                    Timber.tag("loadEventDetail").e(throwable)
                    updateState(EventDetailUiState.Error(true))
                }
            }
    }

    private fun validateIsMultipleDay(eventId: String) = viewModelScope.launch(ioDispatcher) {
        val multipleDayEvents = localEventsRepository.isMultipleDaysEvent(eventId)
        // More than one stored day counts as a multiple-day event; a count of 0 or 1 does not.
        isMultipleDayEvent = multipleDayEvents.toInt() > 1
    }

    /**
     * Each call launches its own coroutine on mainDispatcher, so callers running on ioDispatcher
     * can emit without switching context themselves.
     */
    internal fun updateState(event: EventDetailUiState) = viewModelScope.launch(mainDispatcher) {
        _state.emit(event)
    }

    override fun onCleared() {
        // clear() disposes the held Rx subscriptions but leaves the container usable, unlike
        // dispose().
        disposable.clear()
        super.onCleared()
    }

    fun saveEvent(event: Event, needsToRemind: Boolean) = viewModelScope.launch(ioDispatcher) {
        localEventsRepository.saveEvent(event, needsToRemind)
        updateState(EventDetailUiState.DisplayEvent(event, true, true))
        saveMySpotEventBus.accept(Unit)
    }

    fun saveMultipleEvent(event: Event, needsToRemind: Boolean) = viewModelScope.launch(ioDispatcher) {
        localEventsRepository.saveMultipleEvents(event, needsToRemind)
        // Recomputes the multiple-day flag after the new rows are stored.
        validateIsMultipleDay(event.id)
        updateState(EventDetailUiState.DisplayEvent(event, true, true))
        saveMySpotEventBus.accept(Unit)
    }

    fun deleteEvent(eventId: String, startDate: String) = viewModelScope.launch(ioDispatcher) {
        var eventToDelete = eventId
        // An id without the timestamp suffix is rebuilt into its local form by appending the start
        // date formatted as yyyy-MM-dd'T'HH:mm:ss.SSS. An id that already carries the suffix is
        // removed as given. Joda's DateTime(String) throws if startDate is not parseable ISO text.
        if (!SAVED_EVENT_ID_REGEX.containsMatchIn(eventId)) {
            val formattedDate = run {
                val jodaStartDate = DateTime(startDate)
                jodaStartDate.toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
            }
            eventToDelete = eventId.getLocalEventId(formattedDate)
        }
        localEventsRepository.removeEvent(eventToDelete)
    }

    fun deleteAllEvents(eventId: String) = viewModelScope.launch(ioDispatcher) {
        // Passes the base id without its date suffix, so every saved day of the event is targeted
        // by that id.
        val eventIdToDelete = getRealEventId(eventId)
        localEventsRepository.removeAllEvents(eventIdToDelete)
    }

    /**
     * Strips the date suffix from a saved local id by cutting at the last "_", so
     * "<eventId>_<timestamp>" becomes "<eventId>". Ids without the timestamp pattern are
     * returned unchanged.
     */
    private fun getRealEventId(eventId: String): String {
        // containsMatchIn finds the timestamp anywhere in the id, not only at its end.
        return if (SAVED_EVENT_ID_REGEX.containsMatchIn(eventId)) {
            val index = eventId.lastIndexOf("_")
            eventId.substring(0, index)
        } else {
            eventId
        }
    }

    internal fun String.getLocalEventId(localStartDate: String): String {
        // For example, "abc" with "<timestamp>" becomes "abc_<timestamp>", the form that
        // getRealEventId reverses.
        return "${this}_$localStartDate"
    }

    companion object {
        // Local ids of saved events are "<eventId>_<yyyy-MM-dd'T'HH:mm:ss.SSS>"
        private val SAVED_EVENT_ID_REGEX = "\\d{4}\\-\\d{2}\\-\\d{2}\\w\\d{2}:\\d{2}:\\d{2}.\\d{3}".toRegex()
    }
}
