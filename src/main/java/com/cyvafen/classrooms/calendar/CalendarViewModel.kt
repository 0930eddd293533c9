/*
 * Backs a calendar screen: it checks the calendar token, makes a new one if the check fails, then
 * loads one day's events, tags each with whether it is saved locally, sorts them and pushes the
 * list to subscribers through relays. Token work runs as RxJava subscriptions collected in the
 * shared CompositeDisposable, which onCleared clears. Event loading and local saves run as
 * coroutines in viewModelScope on the injected dispatchers. Load failures reach the screen only as
 * a Unit signal on the error relay, while token and save failures are only logged. Subscribers
 * must attach before a load starts, because PublishRelay does not replay earlier values.
 */
package com.cyvafen.classrooms.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.classrooms.CalendarEventsInteractor
import com.cyvafen.interactors.classrooms.GenerateCalendarTokenInteractor
import com.cyvafen.interactors.classrooms.GetCalendarEventDetailByIdInteractor
import com.cyvafen.interactors.classrooms.ValidateTokenStatusInteractor
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.CyvafenCalendarDay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import timber.log.Timber

class CalendarViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val calendarEventsInteractor: CalendarEventsInteractor,
    private val validateTokenStatusInteractor: ValidateTokenStatusInteractor,
    private val generateCalendarTokenInteractor: GenerateCalendarTokenInteractor,
    private val disposable: CompositeDisposable,
    private val eventLogger: IEventLogger,
    private val localEventsRepository: LocalEventsRepository,
    private val getEventByIdInteractor: GetCalendarEventDetailByIdInteractor,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val classroomsPrefs: IClassroomsPrefs
) : ViewModel() {

    /**
     * Relays never emit terminal events, so errors are sent as plain Unit values instead of an Rx
     * onError.
     */
    private val errorEventsRelay: PublishRelay<Unit> = PublishRelay.create()
    private val monthEventsSetRelay: PublishRelay<CyvafenCalendarDay> = PublishRelay.create()
    private val dayEventsRelay: PublishRelay<List<Pair<Event, Boolean>>> = PublishRelay.create()

    init {
        // The flag is reset before the drop is launched, so the stored events are dropped once
        // even if another instance is created while the drop runs.
        if (classroomsPrefs.dropLocalEvents) {
            classroomsPrefs.dropLocalEvents = false
            viewModelScope.launch(Dispatchers.IO) {
                localEventsRepository.dropEvents()
            }
        }
    }

    fun getErrorEvents(): Observable<Unit> {
        return errorEventsRelay
    }

    fun getMonthEvents(): Observable<CyvafenCalendarDay> {
        return monthEventsSetRelay
    }

    fun getDayEvents(): Observable<List<Pair<Event, Boolean>>> {
        return dayEventsRelay
    }

    /**
     * Despite its name, this loads events for the single given day. A valid token loads directly;
     * an invalid one is logged and a new token is generated first. Any other result type is
     * ignored.
     */
    fun getMonthEvents(calendarDay: CyvafenCalendarDay) {
        validateTokenStatusInteractor
            .getTokenStatus()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe {
                if (it is ValidateTokenStatusInteractor.Result.Success) {
                    loadEventsFromDay(calendarDay)
                }

                if (it is ValidateTokenStatusInteractor.Result.Failure) {
                    Timber.tag("CalendarInvalidToken").e(it.t)
                    loadNewCalendarToken(calendarDay)
                }
            }
            .addTo(disposable)
    }

    /**
     * Fire-and-forget: the returned Job is the only way to know when the save finished.
     */
    fun saveEventLocally(event: Event, needsToRemind: Boolean) = viewModelScope.launch(ioDispatcher) {
        localEventsRepository.saveEvent(event, needsToRemind)
    }

    /**
     * The full event is fetched by id before saving it across its days. Every Success emitted by
     * the flow is saved, not only the first.
     */
    fun saveMultipleDaysEventLocally(eventId: String, needsToRemind: Boolean) = viewModelScope.launch(ioDispatcher) {
        getEventByIdInteractor
            .getEventById(eventId)
            .collect { result ->
                if (result.isSuccess) {
                    val event = result.getOrThrow()
                    localEventsRepository.saveMultipleEvents(event, needsToRemind)
                    Timber.v("saveMultipleEventsLocally success $event")
                }

                // Success and failure are checked separately, so a result that is neither is
                // silently skipped.
                result
                    .exceptionOrNull()
                    ?.let { throwable ->
                        Timber.tag("saveMultipleEventsLocal").e(throwable)
                    }
            }
    }

    /**
     * A successful token generation retries the day load once. A failure only logs, so no retry
     * loop can start here.
     */
    private fun loadNewCalendarToken(calendarDay: CyvafenCalendarDay) {
        generateCalendarTokenInteractor
            .generateToken()
            .subscribe({
                if (it is GenerateCalendarTokenInteractor.Result.Success) {
                    loadEventsFromDay(calendarDay)
                }

                if (it is GenerateCalendarTokenInteractor.Result.Failure) {
                    Timber.tag("loadCalendarToken").e(it.error)
                }
            }, {
                Timber.tag("loadCalendarToken").e(it)
            })
            .addTo(disposable)
    }

    fun loadEventsFromDay(day: CyvafenCalendarDay) = viewModelScope.launch(ioDispatcher) {
        calendarEventsInteractor
            .getDayEvents( day.getFormattedDate())
            .catch {
                Timber.tag("loadEventsFromDay").e(it)
            }
            .collect {
                // Results that are neither Success nor Failure are dropped without output.
                if (it !is CalendarEventsInteractor.Result.Success) {
                    if (it is CalendarEventsInteractor.Result.Failure) {
                        Timber.tag("loadEventsFromDay").e(it.t)
                        errorEventsRelay.accept(Unit)
                    }

                    return@collect
                }

                logEventsDebug(it.events.size, day.toString())

                // Only events whose start-to-end date range covers the requested day, as isInRange
                // judges it, are kept, so a multi-day event shows on each day it spans.
                val events = it.events.filter {
                    val startCalendarDay = CyvafenCalendarDay.transformDateStringToCalendarDay(
                        it.startDate,
                        "yyyy-MM-dd"
                    )
                    val endCalendarDay = CyvafenCalendarDay.transformDateStringToCalendarDay(
                        it.endDate,
                        "yyyy-MM-dd"
                    )
                    day.isInRange(startCalendarDay, endCalendarDay)
                }.toMutableList()


                val savedEvents = events.map { event ->
                    // Locally saved events are keyed by event id and start timestamp
                    val formattedStartDate = DateTime(event.startDate).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    // The lookup key is the event id, an underscore, then the start time formatted
                    // down to milliseconds.
                    val id = "%s_%s".format(event.id, formattedStartDate)
                    // Each event waits for the first value of its saved-state flow, so the lookups
                    // run one after another.
                    val isSaved = localEventsRepository
                        .isEventSaved(id)
                        .first()
                    event to isSaved
                }.toMutableList()

                if (savedEvents.size > 1) {
                    savedEvents.sortBy { (event, _) -> event.startDate }
                }

                // sortByDescending is stable, so after this second sort all-day events (true) come
                // first and each group keeps the start-date order set above.
                if (savedEvents.size > 1) {
                    savedEvents.sortByDescending { (event, _) -> event.allDay }
                }

                // The finished list is emitted on the main dispatcher, so subscribers receive it
                // there.
                viewModelScope.launch(mainDispatcher) {
                    dayEventsRelay.accept(savedEvents)
                }
            }
    }

    private fun logEventsDebug(size: Int, date: String) {
        eventLogger.logEvent(
            event = AnalyticEvent.CALENDAR_DATA_DEBUG,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.DEBUG_DATE to date,
                EventParam.DEBUG_SIZE to size,
                EventParam.DEBUG_CALENDAR_GROUP_ID to classroomsPrefs.getCalendarGroupId().toString(),
                EventParam.DEBUG_CALENDAR_TOKEN to (!classroomsPrefs.getCalendarAccessToken()?.toString().isNullOrEmpty()).toString(),
            )
        )
    }

    override fun onCleared() {
        // clear() disposes the Rx subscriptions; coroutines are cancelled by viewModelScope.
        disposable.clear()
        super.onCleared()
    }

    companion object
}
