/*
 * Holds the calendar home screen's state: it fetches events for a UTC date range from the
 * repository, keeps the full list plus the subset overlapping the selected day, and tracks the
 * visible month, selected day and language set. Loads run on the injected IO dispatcher. On
 * success they store the events, replace the language set with the one the response reports, then
 * reapply the selected-day filter, so the filter reads the list just stored. Language and month
 * actions restart the load through getEvents, which first cancels any earlier load. The remaining
 * methods send analytics events through the logger.
 */
package com.cyvafen.calendar.calendarHome.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.calendar.calendarHome.uiAction.UiAction
import com.cyvafen.calendar.calendarHome.uiState.UiState
import com.cyvafen.calendar.data.CalendarRepository
import com.cyvafen.calendar.providers
import com.cyvafen.model.calendar.EventData
import com.cyvafen.model.calendar.GetAllEventsResponseV5
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilities.helper.UserExperienceHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class CalendarScreenViewModel(
    private val userExperienceHelper: UserExperienceHelper,
    private val calendarRepository: CalendarRepository,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher
) :
    ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    /**
     * Job of the latest load, kept so the next getEvents call can cancel it before starting
     * another.
     */
    private var eventsJob: Job? = null
    /**
     * Read only when a language is selected, to build that request's range; it starts as the month
     * current at construction.
     */
    private val _visibleMonth = MutableStateFlow(YearMonth.now())
    private val _selectedDate = MutableStateFlow(LocalDate.now())
    val selectedDate: StateFlow<LocalDate> = _selectedDate
    private val _selectedLanguages = MutableStateFlow<Set<String>>(emptySet())
    val selectedLanguages: StateFlow<Set<String>> = _selectedLanguages
    val uiState
        get() = _uiState.asStateFlow()

    // Para actualizar el estado desde la UI
    fun updateVisibleMonth(month: YearMonth) {
        _visibleMonth.value = month
    }

    fun updateSelectedDate(date: LocalDate) {
        _selectedDate.value = date
    }

    fun updateSelectedLanguages(languages: Set<String>) {
        _selectedLanguages.value = languages // Persistencia de estado
    }

    /**
     * The defaults are evaluated on each call, so omitting the dates requests the current month as
     * UTC instants from getDate.
     */
    fun getEvents(
        language: String,
        startDate: String = getDate().first,
        endDate: String = getDate().second
    ): Job {
        eventsJob?.cancel()
        // The returned Job is also stored in eventsJob, so callers and the next call see the same
        // running load.
        return viewModelScope.launch(ioDispatcher) {
        _uiState.update { it.copy(isLoading = true) }
        calendarRepository.getAllEvents(language, startDate, endDate).collect(object :
            FlowCollector<Result<GetAllEventsResponseV5>> {
            override suspend fun emit(value: Result<GetAllEventsResponseV5>) {
                // filteredEvents briefly holds every event until the day filter just below
                // replaces it.
                value.onSuccess {
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false, // Limpiar loading
                            allEvents = it.events,
                            filteredEvents = it.events
                        )
                    }
                    // Propaga los idiomas del servicio y vuelve a filtrar el día seleccionado
                    syncLanguagesService(it.selectedLanguages)
                    // LocalDate.toString gives a plain ISO date, which toSafeLocalDate handles
                    // through its fallback; the filter reads only the first element of the pair.
                    _selectedDate.value?.let { date ->
                        handleActions(UiAction.OnDayClicked(Pair(date.toString(), "")))
                    }
                }.onFailure { throwable ->
                    Timber.tag("get last tracks").e("Error:${throwable}")
                    // A failure only clears the loading flag, so events from an earlier successful
                    // load stay on screen.
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        })
    }.also { eventsJob = it }
    }

    fun handleActions(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnLanguageSelected -> getEventsCurrentMonthAndLanguages(uiAction)
            is UiAction.OnDayClicked -> {
                // Reads allEvents from the current state, so it must run after a load has stored
                // them.
                val dayEvents = filterEventByDate(uiAction.date.first)
                _uiState.update { state ->
                    state.copy(filteredEvents = dayEvents)
                }
            }
            is UiAction.OnMonthClicked -> {
                // The stored language set is sent as a comma-joined string; an empty set sends an
                // empty string.
                getEvents(_selectedLanguages.value.joinToString(","), uiAction.date.first, uiAction.date.second)
            }

        }
    }
//FILTRO PARA MOSTRAR LOS EVENTOS DE UN DIA DETERMINANDO SI SON DE ALLEVENTS
    private fun filterEventByDate(date: String): List<EventData> {
        // Both day bounds use the device zone, matching the zone the event instants are converted
        // to below.
        val localDateTime = date.toSafeLocalDate().atStartOfDay(ZoneId.systemDefault())
        // One nanosecond before the next midnight, so the comparison below includes the whole last
        // moment of the day.
        val finish = date.toSafeLocalDate().plusDays(1).atStartOfDay(ZoneId.systemDefault()).minusNanos(1)
        return _uiState.value.allEvents.filter {
            // Convertimos las cadenas UTC a ZonedDateTime en la zona local
            val start = Instant.parse(it.startedAt).atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault())
            val end = Instant.parse(it.finishedAt).atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault())
            // Keeps any event overlapping the day: one running from 23:00 to 01:00 local appears
            // on both days it touches. A malformed startedAt or finishedAt makes Instant.parse
            // throw out of the filter.
            !start.isAfter(finish) && !end.isBefore(localDateTime)

        }
    }

    private fun String.toSafeLocalDate(): LocalDate {
        return try {
            // Accepts strings with a zone or offset, taking the date in that string's own zone
            // rather than the device zone.
            ZonedDateTime.parse(this).toLocalDate()
        } catch (e: Exception) {
            // Plain dates land here; if this parse also fails, its exception propagates to the
            // caller.
            LocalDate.parse(this)
        }
    }

    private fun getDate(): Pair<String, String> {
        val zoneId = ZoneId.systemDefault()
        val now = ZonedDateTime.now(zoneId)
        val yearMonth = YearMonth.from(now)
        // Convertimos a UTC
        val start = yearMonth.atDay(1).atStartOfDay(zoneId).withZoneSameInstant(ZoneOffset.UTC)
        val end = yearMonth.atEndOfMonth().atTime(LocalTime.MAX).atZone(zoneId).withZoneSameInstant(ZoneOffset.UTC)
        // ISO_INSTANT produce el formato "2023-10-01T00:00:00Z"
        return Pair(
            start.format(DateTimeFormatter.ISO_INSTANT),
            end.format(DateTimeFormatter.ISO_INSTANT)
        )

    }

    /**
     * Builds the same local-month-to-UTC range as getDate, but for the visible month instead of
     * the current one.
     */
    private fun getEventsCurrentMonthAndLanguages(selected: UiAction.OnLanguageSelected): Unit = with(
        _visibleMonth.value
    ) {
        val zoneId = ZoneId.systemDefault()
        val start = atDay(1).atStartOfDay(zoneId).withZoneSameInstant(ZoneOffset.UTC)
        val end = atEndOfMonth().atTime(LocalTime.MAX).atZone(zoneId).withZoneSameInstant(ZoneOffset.UTC)
        getEvents(selected.languages, DateTimeFormatter.ISO_INSTANT.format(start), DateTimeFormatter.ISO_INSTANT.format(end))
    }

    /**
     * A value like "es, en,," becomes {"es", "en"}; null gives an empty set, clearing the
     * selection.
     */
    private fun syncLanguagesService(selectedLanguages: String?) {
        val languageSet = selectedLanguages
            ?.split(",")
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            ?.toSet()
            ?: emptySet()
        _selectedLanguages.value = languageSet
    }


    fun calendarHomeEvent() =
        viewModelScope.launch {
            // Waits half a second before logging; the returned Job lets a caller cancel the event
            // before it is sent.
            delay(500L)
            eventLogger.logEvent(
                AnalyticEvent.CALENDAR_HOME,
                providers()
            )
        }

    fun calendarHomeEventSource(source: String) = viewModelScope.launch {
        delay(500L)
        eventLogger.logEvent(
            AnalyticEvent.S_CALENDAR_HOME,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP
            ),
            mapOf(
                EventParam.SOURCE to source,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    fun myEventsClickedEvent() {
        eventLogger.logEvent(
            AnalyticEvent.MY_EVENTS,
            providers()
        )
    }

    fun onCalendarClickEvent(dayClick: Boolean) {
        eventLogger.logEvent(
            AnalyticEvent.CALENDAR_ENGAGEMENT,
            providers(),
            mapOf(EventParam.ENGAGEMENT_TYPE to if (dayClick) com.cyvafen.model.events.eventvalues.Source.DAY_CLICK.value else com.cyvafen.model.events.eventvalues.Source.MONTH.value)
        )
    }

    fun languageClickEvent() {
        eventLogger.logEvent(
            AnalyticEvent.CALENDAR_ENGAGEMENT,
            providers(),
            mapOf(EventParam.ENGAGEMENT_TYPE to com.cyvafen.model.events.eventvalues.Source.CLASS_LANGUAGE.value)
        )
    }
}
