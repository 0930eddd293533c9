/*
 * Loads one live event's detail into a StateFlow of UI states, and saves or deletes the event both
 * locally and remotely. Locally stored occurrences use the id plus a "_<timestamp>" suffix.
 * getRealEventId strips that suffix for remote calls, and getLocalEventId builds it for local
 * deletion. Each public operation starts its own coroutines on the IO dispatcher without waiting
 * for them, so local and remote steps finish in no fixed order. All state changes go through
 * updateState, which emits on the main dispatcher.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository
import com.cyvafen.classrooms.calendarkinedu.CalendarLiveRepository
import com.cyvafen.classrooms.calendarkinedu.eventdetail.eventbus.SaveMySpotEventBus
import com.cyvafen.classrooms.calendarkinedu.eventdetail.state.LiveEventDetailUiState
import com.cyvafen.interactors.baby.SpendLifeInteractor
import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilitiesandroid.eventbus.DetailsContentType
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus
import com.cyvafen.vidas.IVidasStore

import io.reactivex.rxjava3.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch

import org.joda.time.DateTime

import timber.log.Timber

class CalendarLiveEventDetailViewModel(
    internal val localEventsRepository: LocalEventsRepository,
    private val calendarLiveRepository: CalendarLiveRepository,
    private val disposable: CompositeDisposable,
    internal val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    internal val saveMySpotEventBus: SaveMySpotEventBus,
    private val spendLifeInteractor: SpendLifeInteractor,
    internal val vidasStore: IVidasStore,
    internal val detailsMenuEventBus: DetailsMenuEventBus,
) : ViewModel() {
    /**
     * Starts as a shown Loading state, so collectors see a spinner before the first fetch returns.
     */
    private val _state =
        MutableStateFlow<LiveEventDetailUiState>(LiveEventDetailUiState.Loading(show = true))
    /**
     * validateIsMultipleDay sets this from a separate coroutine, so it can still read false just
     * after loadEventDetail or a multi-day save has been called.
     */
    var isMultipleDayEvent: Boolean = false

    /**
     * The multi-day check is launched, not awaited, so it runs alongside the detail fetch below.
     */
    fun loadEventDetail(eventId: String) = viewModelScope.launch(ioDispatcher) {
        val currentEventId = getRealEventId(eventId)
        validateIsMultipleDay(currentEventId)
        // The lookup uses the real id, with any date suffix stripped.
        calendarLiveRepository.getEventDetailById(currentEventId)
            .catch { error ->
                Timber.tag("detail id:$eventId").e(error)
                // A thrown error ends the flow with Error. A failed Result that is emitted
                // normally is handled by onFailure below.
                updateState(LiveEventDetailUiState.Error(show = true))
            }.collect { response ->
                updateState(LiveEventDetailUiState.Loading(show = false))
                response.onSuccess { event ->
                    updateState(LiveEventDetailUiState.DisplayEvent(event = event, isLocalEvent = false))
                }

                response.onFailure { error ->
                    Timber.tag("loadEventDetail").e(error)
                    updateState(
                        LiveEventDetailUiState.Error(show = true)
                    )
                }
            }
    }

    val state: StateFlow<LiveEventDetailUiState> = _state.asStateFlow()

    internal fun validateIsMultipleDay(eventId: String) = viewModelScope.launch(ioDispatcher) {
        // A count above one marks the event as multi-day, while a count of zero or one leaves the
        // flag false.
        isMultipleDayEvent = localEventsRepository.isMultipleDaysEvent(eventId) > 1
    }

    /**
     * The local save is launched without waiting, so the remote toggle below may finish before or
     * after it.
     */
    fun saveEvent(event: Event, needsToRemind: Boolean, isMultipleDay: Boolean) {
        if (isMultipleDay) saveMultipleDaysEventLocally(event, needsToRemind)
        else saveEventLocally(event, needsToRemind)
        viewModelScope.launch(ioDispatcher) {
            // The id is sent as given, without getRealEventId stripping, unlike the delete paths.
            calendarLiveRepository.saveUnSaveEvent(event.id)
                .catch { error ->
                    Timber.tag("event save:${event.id}").e(error)
                }
                .collect { response ->
                    response.onSuccess {
                        // The details menu is notified only when the remote save succeeds.
                        detailsMenuEventBus.accept(DetailsContentType.Events)
                        Timber.i("Event saved successfully from Detail")
                    }
                    response.onFailure { error ->
                        Timber.tag("Error saved Detail:${event.id}").e(error)
                    }
                }
        }
    }

    private fun saveEventLocally(event: Event, needsToRemind: Boolean) =
        viewModelScope.launch(ioDispatcher) {
            // The copy is marked as saved, so the shown event reflects the save even before the
            // remote call completes.
            val updatedEvent = event.copy(isAlreadySaved = true)
            localEventsRepository.saveEvent(updatedEvent, needsToRemind)
            updateState(LiveEventDetailUiState.DisplayEvent(updatedEvent, isLocalEvent = true))
            saveMySpotEventBus.accept(Unit)
        }

    private fun saveMultipleDaysEventLocally(event: Event, needsToRemind: Boolean) =
        viewModelScope.launch(ioDispatcher) {
            val updatedEvent = event.copy(isAlreadySaved = true)
            localEventsRepository.saveMultipleEvents(updatedEvent, needsToRemind)
            // The multi-day check runs again after storing, so isMultipleDayEvent reflects the
            // newly saved occurrences.
            validateIsMultipleDay(updatedEvent.id)
            updateState(LiveEventDetailUiState.DisplayEvent(updatedEvent, isLocalEvent = true))
            saveMySpotEventBus.accept(Unit)
        }

    fun deleteEvent(eventId: String, startDate: String) = viewModelScope.launch(ioDispatcher) {
        // An id that already holds the timestamp is used as the local key. Otherwise the key is
        // rebuilt from the id and startDate, for example "evt123" becomes "evt123_<timestamp>".
        val id = if (eventId.contains(SAVED_EVENT_ID_REGEX)) {
            eventId
        } else {
            // This format matches SAVED_EVENT_ID_REGEX, so the built key is recognised later.
            // Joda's DateTime throws on an unparsable startDate, which stops the coroutine before
            // any deletion.
            val currentDate = DateTime(startDate).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
            getLocalEventId(eventId, currentDate)
        }
        // The remote call gets the real id, without any date suffix.
        deleteEventSavedRemotely(getRealEventId(eventId))
        // The remote delete runs in its own coroutine, so this local removal does not wait for it.
        localEventsRepository.removeEvent(id)
    }

    fun deleteAllEvents(eventId: String) = viewModelScope.launch(ioDispatcher) {
        // Local removal and the remote call below both use the stripped id.
        val realEventId = getRealEventId(eventId)
        deleteEventSavedRemotely(realEventId)
        // This removes every stored occurrence that shares the real id.
        localEventsRepository.removeAllEvents(realEventId)
    }

    internal fun deleteEventSavedRemotely(eventId: String) = viewModelScope.launch(ioDispatcher) {
        calendarLiveRepository.saveUnSaveEvent(eventId, true)
            .catch { error ->
                Timber.tag("event save:$eventId").e(error)
            }
            .collect { response ->
                response.onSuccess {
                    Timber.i("Event deleted successfully from Detail")
                }
                response.onFailure { error ->
                    Timber.tag("Error deleted Detail:$eventId").e(error)
                }
            }
    }

    // Locally saved ids carry a "_<date>" suffix; strip it to get the original id
    private fun getRealEventId(eventId: String): String {
        // contains matches the timestamp anywhere in the id, not only at its end. If there is no
        // underscore, substringBeforeLast returns the whole id.
        val currentId: String = if (eventId.contains(SAVED_EVENT_ID_REGEX)) {
            // Cuts at the last underscore, the one before the trailing timestamp, so
            // "evt123_<timestamp>" becomes "evt123".
            eventId.substringBeforeLast("_", eventId)
        } else eventId
        return currentId
    }

    override fun onCleared() {
        // Only the Rx subscriptions are cleared here, while viewModelScope cancels the coroutines
        // itself.
        disposable.clear()
        super.onCleared()
    }

    /**
     * This reverses getRealEventId: "evt123" with "<timestamp>" gives "evt123_<timestamp>".
     */
    internal fun getLocalEventId(eventId: String, startDate: String): String =
        String.format("%s_%s", eventId, startDate)

    /**
     * Callers on the IO dispatcher never emit directly, because each update runs as its own
     * coroutine on the main dispatcher.
     */
    internal fun updateState(state: LiveEventDetailUiState) = viewModelScope.launch(mainDispatcher) {
        _state.emit(state)
    }

    fun spendLifeEvent(eventId: String) {
        // No dispatcher is given, so this runs on viewModelScope's default main dispatcher.
        viewModelScope.launch {
            spendLifeInteractor.spendLife(SpendLifeInteractor.Params.EventParams(eventId))
                .collect { response ->
                    response.onSuccess {
                        viewModelScope.launch(mainDispatcher) {
                            // The store config is refetched only after a successful spend.
                            vidasStore.fetchConfig()
                        }
                    }
                    if (response.exceptionOrNull() != null) {
                        // Only a fixed message is logged, without the exception itself.
                        Timber.tag("SpendEventLife").e("Spend life error")
                    }
                }
        }
    }

    companion object {
        /**
         * The unescaped "." matches any character before the milliseconds, and \w covers the 'T'
         * separator.
         */
        private val SAVED_EVENT_ID_REGEX = "\\d{4}\\-\\d{2}\\-\\d{2}\\w\\d{2}:\\d{2}:\\d{2}.\\d{3}".toRegex()
    }
}
