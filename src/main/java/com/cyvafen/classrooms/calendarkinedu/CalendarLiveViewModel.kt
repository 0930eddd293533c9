/*
 * Presents a selected calendar day's events as a StateFlow of LiveEventState, and saves events and
 * spends lives on request. getDayEvents loads the day from CalendarLiveRepository, filters and
 * orders it in getLiveClasses, and publishes the result through updateState. saveEvent writes the
 * event to the local store, as one event or a multi-day detail, while toggling it on the remote
 * repository. A remaining-vidas subscription made in init reloads the last requested day when the
 * count reaches zero, and onCleared disposes it.
 */
package com.cyvafen.classrooms.calendarkinedu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository
import com.cyvafen.classrooms.calendarkinedu.eventdetail.eventbus.SaveMySpotEventBus
import com.cyvafen.classrooms.calendarkinedu.state.LiveEventState
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.baby.SpendLifeInteractor
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.CyvafenCalendarDay
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import org.joda.time.DateTime
import timber.log.Timber

class CalendarLiveViewModel (
    private val calendarLiveRepository: CalendarLiveRepository,
    private val eventLogger: IEventLogger,
    private val classroomsPrefs: IClassroomsPrefs,
    private val localEventsRepository: LocalEventsRepository,
    private val saveMySpotEventBus: SaveMySpotEventBus,
    private val vidasStore: IVidasStore,
    private val disposables: CompositeDisposable,
    private val spendLifeInteractor: SpendLifeInteractor,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private var uiState : UiState = UiState()

    /**
     * Starts in Loading(true) until the first day load delivers RenderEvents.
     */
    private val _state = MutableStateFlow<LiveEventState>(LiveEventState.Loading(true))
    val state: StateFlow<LiveEventState> = _state.asStateFlow()

    init {
        // The flag is cleared before the drop coroutine runs, so the local events are dropped at
        // most once per flag set, even if dropEvents fails.
        if (classroomsPrefs.dropLocalEvents) {
            classroomsPrefs.dropLocalEvents = false
            viewModelScope.launch(Dispatchers.IO) {
                localEventsRepository.dropEvents()
            }
        }

        // reload the selected day once no vidas are left
        vidasStore
            .remainingVidasChanges()
            .subscribe{
                if (it.toInt() == 0) {
                    // With no day selected yet, a default CyvafenCalendarDay is loaded.
                    getDayEvents(uiState.selectedDay ?: CyvafenCalendarDay())
                }
            }.addTo(disposables)
    }

    fun getDayEvents(day: CyvafenCalendarDay) {
        // uiState is updated before the load starts, because the init subscription reads its
        // selectedDay when vidas reach zero.
        uiState = uiState.copy(day)

        viewModelScope.launch(ioDispatcher) {
            // Repository errors are logged without changing state, while a failed Result replaces
            // the list with an empty one.
            calendarLiveRepository.getEventByDate(day.getFormattedDate())
                .catch { error ->
                    Timber.tag("eventsFromDay:$day").e(error)
                }
                .collect { result ->
                    result.onSuccess {  events ->
                        logEventsDebug(events.size, day.toString())
                        val newEvent = getLiveClasses(events, day)
                        updateState(LiveEventState.RenderEvents(eventList = newEvent))
                    }
                    result.onFailure { exception ->
                        Timber.tag("onFailure:$day").e(exception)
                        updateState(LiveEventState.RenderEvents(emptyList()))
                    }
                }
        }
    }

    /**
     * Keeps events whose start and end dates, parsed as yyyy-MM-dd, put the day within their
     * range.
     */
    private fun getLiveClasses(events: List<Event>, day: CyvafenCalendarDay): List<Event> {
        val eventsToReturn = events.filter { event ->
            day.isInRange(
                CyvafenCalendarDay.transformDateStringToCalendarDay(event.startDate, "yyyy-MM-dd"),
                CyvafenCalendarDay.transformDateStringToCalendarDay(event.endDate, "yyyy-MM-dd")
            )
        }.toMutableList()
        if (eventsToReturn.size > 1) {
            // startDate is a String, so this orders events by comparing the strings.
            eventsToReturn.sortBy { it.startDate }
        }
        if (eventsToReturn.size > 1) { // after sorted by start date, we need sort to put the normal events first
            // sortBy is stable and false sorts before true, so timed events come first and each
            // group keeps its startDate order. For example, C (timed, 08:00), A (all-day, 09:00)
            // and B (timed, 10:00) become C, B, A.
            eventsToReturn.sortBy { it.allDay }
        }
        return eventsToReturn
    }

    /**
     * The local save and the remote saveUnSaveEvent run in separate coroutines, so neither waits
     * for the other.
     */
    fun saveEvent(event: Event, needsToRemind: Boolean, isMultipleDays: Boolean) {
        if (isMultipleDays) {
            saveMultipleDaysEventLocally(event.id, needsToRemind)
        } else {
            saveEventLocally(event, needsToRemind)
        }
        viewModelScope.launch(ioDispatcher) {
            calendarLiveRepository.saveUnSaveEvent(event.id).catch { error ->
                Timber.tag("event save:${event.id}").e(error)
            }.collect { result ->
                result.onSuccess {
                    // Both outcomes emit EventSaved, so collectors receive the same state whether
                    // the remote call succeeds or fails.
                    updateState(LiveEventState.EventSaved)
                }
                result.onFailure { exception ->
                    Timber.tag("event save:${event.id}").e(exception)
                    updateState(LiveEventState.EventSaved) //Todo add Error event
                }
            }
        }
    }

    private fun saveEventLocally(event: Event, needsToRemind: Boolean) =
        viewModelScope.launch(ioDispatcher) {
            // Formatting with a pattern that has no zone field drops the offset. The time is
            // written in the DateTime's zone, which is the JVM default zone for this constructor.
            val normalizedEvent = event.copy(
                startDate = DateTime(event.startDate).toString("yyyy-MM-dd'T'HH:mm:ss.SSS"), //get rid of the TimeZone setting
                endDate = DateTime(event.endDate).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
            )
            localEventsRepository.saveEvent(normalizedEvent, needsToRemind)
            // notify that an event was saved locally
            saveMySpotEventBus.accept(Unit)
        }

    private fun saveMultipleDaysEventLocally(eventId: String, needsToRemind: Boolean) =
        viewModelScope.launch(ioDispatcher) {
            // A multi-day event is saved from its fetched detail, so nothing is stored locally if
            // the fetch fails.
            calendarLiveRepository.getEventDetailById(eventId).catch { error ->
                Timber.tag("detail id:$eventId").e(error)
            }.collect { result ->
                result.onSuccess { multipleEvent ->
                    localEventsRepository.saveMultipleEvents(multipleEvent, needsToRemind)
                    Timber.v("saveMultipleEventsLocally success $multipleEvent")
                }
                result.onFailure { exception ->
                    Timber.tag("saveMultipleEventsLocal").e(exception)
                }
            }
        }

    private fun logEventsDebug(eventsSize: Int, parsedDate: String) {
        // Sends the loaded day and its event count to both Mixpanel and Firebase.
        eventLogger.logEvent(
            AnalyticEvent.CALENDAR_DATA_DEBUG,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.DEBUG_DATE to parsedDate,
                EventParam.DEBUG_SIZE to eventsSize
            )
        )
    }

    /**
     * Each call launches its own coroutine on mainDispatcher. StateFlow ignores a value equal to
     * the current one, so repeating a state does not notify collectors again.
     */
    private fun updateState(newState: LiveEventState) =
        viewModelScope.launch(mainDispatcher) {
            _state.emit(newState)
        }


    override fun onCleared() {
        // Disposes the vidas subscription. Coroutines in viewModelScope are cancelled by the
        // ViewModel itself.
        disposables.clear()
        super.onCleared()
    }

    fun spendLifeEvent(eventId: String){
        viewModelScope.launch {
            // On success the vidas config is fetched again on mainDispatcher, and a failure is
            // only logged.
            spendLifeInteractor.spendLife(SpendLifeInteractor.Params.EventParams(eventId)).collect { response ->
                response.onSuccess {
                    viewModelScope.launch(mainDispatcher) {
                        vidasStore.fetchConfig()
                    }
                }
                response.onFailure {
                    Timber.tag("SpendEventLife").e("Spend life error")
                }

            }
        }
    }

    companion object
}
