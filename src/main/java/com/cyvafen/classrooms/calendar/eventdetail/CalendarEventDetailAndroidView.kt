/*
 * Builds the calendar event detail screen and turns each UI state into visible changes. The
 * constructor inflates the layout, attaches a Groupie adapter and sends back and retry clicks to
 * the current action listener. render() shows or hides the loading and error views. For
 * DisplayEvent it logs an analytics view and rebuilds the list of header, title, description,
 * button and footer items. Events that are not local have their start and end moved to the
 * occurrence of their RRULE that falls on eventDay. The listener should be set before render,
 * because items capture the listener value at the moment they are built.
 */
package com.cyvafen.classrooms.calendar.eventdetail

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.ical.compat.jodatime.DateTimeIteratorFactory
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.calendar.eventdetail.holder.EventButtonItem
import com.cyvafen.classrooms.calendar.eventdetail.holder.EventDescriptionItem
import com.cyvafen.classrooms.calendar.eventdetail.holder.EventFooterItem
import com.cyvafen.classrooms.calendar.eventdetail.holder.EventHeaderItem
import com.cyvafen.classrooms.calendar.eventdetail.holder.EventTitleItem
import com.cyvafen.classrooms.calendar.eventdetail.state.EventDetailUiAction
import com.cyvafen.classrooms.calendar.eventdetail.state.EventDetailUiState
import com.cyvafen.classrooms.databinding.ClassroomsCalendarFragmentEventDetailBinding
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.ClassroomEventUserType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.DatetimeType
import com.cyvafen.utilities.fromUtcToLocalDate
import com.cyvafen.utilities.getCurrentTimeUTCInMillis
import com.cyvafen.utilities.millisToTime
import com.cyvafen.utilities.toDatetimeType
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.xwray.groupie.GroupieAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone

class CalendarEventDetailAndroidView(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val eventColor: Int,
    private val eventDay: Long?,
    private val disposable: CompositeDisposable,
    private val eventLogger: IEventLogger,
    private val source: Source,
    private val startEndTime: Pair<String?, String?>?,
    private val userExperienceHelper: UserExperienceHelper
) {

    companion object {
        /**
         * Passed as the header's image, so the header is always built without one.
         */
        private val NO_IMAGE = null
    }

    private val binding = ClassroomsCalendarFragmentEventDetailBinding.inflate(inflater, parent, false)

    /**
     * Starts as a no-op so that clicks arriving before setOnUiActionListener are dropped. The back
     * and retry handlers read this field at click time, so they always use the latest listener.
     */
    private var uiActionListener: ((EventDetailUiAction) -> Unit) = {}

    /**
     * Nullable so clear() can release it. After clear() every safe call on it is skipped, so later
     * renders add no items.
     */
    private var detailAdapter: GroupieAdapter? = GroupieAdapter()

    init {
        binding.detailList.adapter = detailAdapter

        binding.backButton.setOnClickListener {
            uiActionListener(EventDetailUiAction.BackButton)
        }
        // throttleFirst lets the first click through and drops further clicks for the next 500 ms.
        // The subscription joins the shared disposable, which the owner must dispose.
        binding.reloadMessages
            .clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                uiActionListener(EventDetailUiAction.OnRetryClick)
            }.addTo(disposable)
    }

    fun getViewRoot(): View = binding.root

    fun render(state: EventDetailUiState) {
        when (state) {
            is EventDetailUiState.Loading -> {
                displayLoading(state.show)
            }

            is EventDetailUiState.Error -> {
                displayError(state.show)
            }

            is EventDetailUiState.DisplayEvent -> {
                // Logs on every DisplayEvent render, using the unadjusted event, so repeated
                // renders log repeated views.
                sendCalendarDetailShownEvent(state.event)
                displayEventDetail(
                    originalEvent = state.event,
                    isReserved = state.isReserved,
                    isLocalEvent = state.isLocalEvent
                )
            }
        }
    }

    fun setOnUiActionListener(uiActionListener: (EventDetailUiAction) -> Unit) {
        this.uiActionListener = uiActionListener
    }

    /**
     * Empties and drops the adapter and removes the list's child views.
     */
    fun clear() {
        detailAdapter?.clear()
        detailAdapter = null
        binding.detailList.removeAllViews()
    }

    private fun displayEventDetail(originalEvent: Event, isReserved: Boolean, isLocalEvent: Boolean) {
        // Local events keep their stored dates, while other events are resolved against eventDay
        // through their RRULE.
        val event = if (isLocalEvent) {
            originalEvent
        } else {
            originalEvent.updateDateEvent()
        }
        val currentTime = getCurrentTimeUTCInMillis()
        val startDate = DateTime(event.startDate).toDate()
        val endDate = DateTime(event.endDate).toDate()
        // The event is ongoing when the current time lies strictly between start and end. An
        // all-day event also counts when its start falls on today. For example, with start at
        // 10:00, end at 11:00 and now at 10:30, it is ongoing, but at exactly 10:00 it is not.
        val isOnGoing = (currentTime > startDate.time && currentTime < endDate.time) ||
            (event.allDay && DateUtils.isToday(startDate.time))

        // Clearing first lets repeated renders replace the list instead of appending to it.
        detailAdapter?.clear()
        detailAdapter?.add(EventHeaderItem(NO_IMAGE, eventColor, isReserved, isOnGoing))
        detailAdapter?.add(
            EventTitleItem(
                event = event,
                haveEventDay = eventDay == null || eventDay != 0L,
                uiActionListener = uiActionListener,
                disposables = disposable,
                startEndTime = startEndTime
            )
        )
        // A null or empty description adds no item, so the list then goes straight from title to
        // buttons.
        event.description?.let {
            if (it.isNotEmpty()) {
                detailAdapter?.add(EventDescriptionItem(it.toString(), uiActionListener))
            }
        }

        detailAdapter?.add(EventButtonItem(uiActionListener, disposable, isReserved, event))

        // The footer appears only for reserved events.
        if (isReserved) {
            detailAdapter?.add(EventFooterItem(uiActionListener, disposable, event))
        }
    }

    /**
     * This function takes an Event object and creates a new copy of it with updated start and end dates.
     * The new dates are generated from the original event's start and end dates and its "rRule" property.
     */
    private fun Event.updateDateEvent(): Event {
        // Both dates use the same rule, so start and end land on the same selected day.
        return this.copy(
            startDate = this.startDate.getUpdatedDate(this.rRule),
            endDate = this.endDate.getUpdatedDate(this.rRule)
        )
    }

    /**
     * This function takes a date in UTC format and an optional recurrence rule (rRule) and returns the updated date
     * in the format "yyyy-MM-dd'T'HH:mm:ss.SSS".
     *
     * @param rule Optional recurrence rule (rRule).
     * @return The updated date in the format "yyyy-MM-dd'T'HH:mm:ss.SSS".
     */
    private fun String.getUpdatedDate(rule: String?): String {
        val utcTimeZone = DateTimeZone.UTC
        // The string is parsed as a UTC instant and serves as the rule's first occurrence for the
        // iterator.
        val startDateDateTime = DateTime(this, utcTimeZone)
        val iRule = getEventRRule(rule)
        val timeFormat = "HH:mm:ss.SSS"
        // The time of day is taken from the original start, so the occurrence keeps the event's
        // local clock time.
        val hours = this.fromUtcToLocalDate().time.millisToTime(timeFormat)

        // The occurrence search runs only when an RRULE exists and eventDay is not 0. Otherwise
        // the date is only reformatted.
        return if (iRule != null && (eventDay == null || eventDay != 0L)) {
            // The iterator is built from the RRULE text, with the start date as its first
            // occurrence and UTC as the zone.
            val iterator = DateTimeIteratorFactory.createDateTimeIterable(iRule, startDateDateTime, utcTimeZone, true)
            // Joda treats a null instant as now, so a null eventDay searches today's occurrence.
            val selectedDate = DateTime(eventDay)

            // The date comes from the matching occurrence converted to local time, and the time of
            // day comes from the original start converted to local time. With no matching
            // occurrence, the original converted to local time is returned.
            val dateTime = iterator.asSequence()
                .map { it.withZone(DateTimeZone.getDefault()) }
                .takeWhile { !it.toLocalDate().isAfter(selectedDate.toLocalDate()) }
                .firstOrNull { it.toLocalDate() == selectedDate.toLocalDate() }
            // Year, month and day are inserted as plain numbers, without zero padding, ahead of
            // the time.
            dateTime?.let {
                "%s-%s-%sT%s".format(
                    it.get(DateTimeFieldType.year()),
                    it.get(DateTimeFieldType.monthOfYear()),
                    it.get(DateTimeFieldType.dayOfMonth()),
                    hours
                )
            } ?: this.fromUtcToLocalDate().time.millisToTime("yyyy-MM-dd'T'HH:mm:ss.SSS")
        } else {
            this.fromUtcToLocalDate().time.millisToTime("yyyy-MM-dd'T'HH:mm:ss.SSS")
        }
    }

    /**
     * Extracts the event's recurrence rule (rRule).
     *
     * @return Extracted event recurrence rule (rRule).
     */
    private fun getEventRRule(rule: String?): String? {
        // Keeps the text from the first "RRULE" to the end, dropping whatever precedes it. A null
        // rule, or a rule without "RRULE", gives null.
        return rule?.takeIf { it.contains("RRULE") }?.let { it.substring(it.indexOf("RRULE"), it.length) }
    }

    private fun displayLoading(show: Boolean) {
        binding.loadingPlaceholder.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun displayError(show: Boolean) {
        binding.errorState.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun sendCalendarDetailShownEvent(event: Event) {
        // Only the first tag's trimmed name is used. Null or missing tags give an empty string,
        // which maps to the unknown type.
        val eventTagName = (event.tags?.firstOrNull()?.name?.trim()?.toString()).orEmpty()
        val isEventFor = eventTagName.getIsEventFor()
        // The event is sent to both Mixpanel and Firebase. The date and time parameters come from
        // the event's stored startDate.
        eventLogger.logView(
            event = AnalyticEvent.S_EVENT_DETAIL,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.EVENT_TYPE to isEventFor,
                EventParam.EVENT_ID to event.id,
                EventParam.EVENT_DATE to toDatetimeType(event.startDate, DatetimeType.Date),
                EventParam.EVENT_TIME to toDatetimeType(event.startDate, DatetimeType.Time),
                EventParam.SOURCE to source.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    /**
     * Matching is exact and case-sensitive, so "Student" or " student" falls to the unknown type.
     */
    private fun String.getIsEventFor(): String {
        return when (this) {
            "student" -> ClassroomEventUserType.EVENT_FOR_STUDENTS.value
            "center" -> ClassroomEventUserType.EVENT_FOR_CENTER.value
            "classroom" -> ClassroomEventUserType.EVENT_FOR_CLASSROOMS.value
            else -> ClassroomEventUserType.EVENT_FOR_UNKNOWN.value
        }
    }
}
