/*
 * Builds and drives the screen that shows one live event's detail. The constructor inflates the
 * layout, attaches a Groupie adapter and forwards back and retry clicks to a replaceable action
 * listener. render switches on the UI state to show loading, error or the event. For an event it
 * logs an analytics view, then rebuilds the list from header, title, optional description, button
 * and, for saved events, footer items, after shifting non-local events to the selected day's
 * occurrence. Items capture the listener when they are built, so setOnUiActionListener should come
 * before render.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.ical.compat.jodatime.DateTimeIteratorFactory
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.calendarkinedu.eventdetail.holder.LiveEventButtonItem
import com.cyvafen.classrooms.calendarkinedu.eventdetail.holder.LiveEventDescriptionItem
import com.cyvafen.classrooms.calendarkinedu.eventdetail.holder.LiveEventFooterItem
import com.cyvafen.classrooms.calendarkinedu.eventdetail.holder.LiveEventHeaderItem
import com.cyvafen.classrooms.calendarkinedu.eventdetail.holder.LiveEventTitleItem
import com.cyvafen.classrooms.calendarkinedu.eventdetail.state.LiveEventDetailUiAction
import com.cyvafen.classrooms.calendarkinedu.eventdetail.state.LiveEventDetailUiState
import com.cyvafen.classrooms.databinding.ClassroomsCalendarFragmentEventDetailBinding
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.ClassroomEventUserType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.DatetimeType
import com.cyvafen.utilities.fromUtcToLocalDate
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.millisToTime
import com.cyvafen.utilities.toDatetimeType
import com.cyvafen.utilitiesandroid.extensions.android.app.currentRealDateTime
import com.xwray.groupie.GroupieAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone

class CalendarLiveEventDetailAndroidView(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val eventColor: Int,
    private val eventDay: Long?,
    private val disposable: CompositeDisposable,
    private val eventLogger: IEventLogger,
    private val source: Source,
    private val userExperienceHelper: UserExperienceHelper,
    private val userPrefsV2: IUserPrefsV2
) {

    /**
     * Inflated without attaching to the parent; the caller places the root it gets from
     * getViewRoot.
     */
    private val binding = ClassroomsCalendarFragmentEventDetailBinding.inflate(inflater, parent, false)

    /**
     * Starts as a no-op, so clicks before a listener is set are dropped. The back and retry
     * handlers read this field at click time, but the list items keep whichever listener was
     * current when they were built.
     */
    private var uiActionListener: ((LiveEventDetailUiAction) -> Unit) = { }
    private var detailAdapter: GroupieAdapter? = null

    companion object {
        /**
         * Passed as the header's image argument and is always null.
         */
        private val NO_IMAGE = null
    }

    init {
        detailAdapter = GroupieAdapter()
        binding.detailList.adapter = detailAdapter
        binding.backButton.setOnClickListener {
            uiActionListener.invoke(LiveEventDetailUiAction.BackButton)
        }
        // throttleFirst lets the first tap through and drops taps in the next 500 ms, so taps at
        // 0, 200 and 600 ms give retries at 0 and 600. The subscription joins the shared
        // disposable, so disposing it ends retry events.
        binding.reloadMessages.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                uiActionListener.invoke(LiveEventDetailUiAction.OnRetryClick)
            }.addTo(disposable)
    }

    fun getViewRoot(): View {
        return binding.root
    }

    fun render(state: LiveEventDetailUiState) {
        when (state) {
            is LiveEventDetailUiState.Loading -> {
                displayLoading(state.show)
            }
            is LiveEventDetailUiState.Error -> {
                displayError(state.show)
            }
            is LiveEventDetailUiState.DisplayEvent -> {
                // Logged on every DisplayEvent render, using the event as received, so the logged
                // date and time are its stored start, not the shifted occurrence.
                sendCalendarDetailShownEvent(state.event)
                displayEventDetail(state.event, state.isLocalEvent)
            }
        }
    }

    fun setOnUiActionListener(uiActionListener: (LiveEventDetailUiAction) -> Unit) {
        this.uiActionListener = uiActionListener
    }

    /**
     * After this the adapter is null, so a later DisplayEvent render adds no items but still hides
     * the progress bar.
     */
    fun clear() {
        detailAdapter?.clear()
        detailAdapter = null
        binding.detailList.removeAllViews()
    }

    private fun displayEventDetail(event: Event, isLocalEvent: Boolean) {
        // Local events keep their dates; others are moved through their recurrence rule.
        val updatedEvent = if (isLocalEvent) {
            event
        } else {
            updateDateEvent(event)
        }
        // A null saved flag counts as not saved.
        val isAlreadySaved = updatedEvent.isAlreadySaved ?: false
        // Uses the same adjusted clock as isAboutToStart, corrected by the stored device time-zone
        // difference.
        val currentDate = DateTime().currentRealDateTime(userPrefsV2.deviceTimeZoneDifference).millis
        val startDate = DateTime(updatedEvent.startDate)
        val endDate = DateTime(updatedEvent.endDate)
        val isAboutToStart = isAboutToStart(startDate)

        // On air when now is strictly between start and end, when an all-day event starts today,
        // or when the start is at most five minutes ahead. For example, with a start at 10:00, an
        // end at 11:00 and now 9:57, only the last test holds, and it makes isOnAir true.
        val isOnAir = (currentDate > startDate.millis && currentDate < endDate.millis) ||
            (updatedEvent.allDay && DateUtils.isToday(startDate.millis)) || isAboutToStart

        // Clearing first keeps repeated renders from stacking duplicate items.
        detailAdapter?.clear()
        detailAdapter?.add(LiveEventHeaderItem(NO_IMAGE, eventColor, isAlreadySaved, isOnAir))
        // The second argument is true unless eventDay is exactly 0, the same test that allows the
        // recurrence shift in getUpdatedDate.
        detailAdapter?.add(
            LiveEventTitleItem(
                updatedEvent,
                eventDay == null || eventDay != 0L,
                uiActionListener,
                disposable,
                userPrefsV2.language
            )
        )
        // A description item is added only when the text is non-null and non-empty.
        updatedEvent.description?.let {
            if (it.isNotEmpty()) {
                detailAdapter?.add(LiveEventDescriptionItem(updatedEvent.description.toString(), uiActionListener))
            }
        }
        detailAdapter?.add(LiveEventButtonItem(uiActionListener, disposable, isAlreadySaved, updatedEvent, isOnAir, isAboutToStart, userPrefsV2.deviceTimeZoneDifference))
        // The footer is shown only for saved events.
        if (isAlreadySaved) {
            detailAdapter?.add(LiveEventFooterItem(uiActionListener, disposable, updatedEvent))
        }
        binding.progressLiveEventDetail.visibility = View.GONE
    }

    /**
     * Start and end are shifted separately against the same selected day, each keeping its own
     * local clock time.
     */
    private fun updateDateEvent(event: Event): Event {
        val updatedStartDate = getUpdatedDate(event.startDate, event.rRule)
        val updatedEndDate = getUpdatedDate(event.endDate, event.rRule)
        return event.copy(startDate = updatedStartDate, endDate = updatedEndDate)
    }

    // Moves a recurring event's date to its occurrence on the selected day, keeping the local time.
    private fun getUpdatedDate(startDate: String, rRule: String?): String {
        // Parsed in UTC as the first instant the rule iterator expands from.
        val dateStartTime = DateTime(startDate, DateTimeZone.UTC)
        // Null when there is no rule, and then the date is only reformatted.
        val startTime = getEventRRule(rRule)
        val dateToLocal = startDate.fromUtcToLocalDate()
        // Local clock time with milliseconds, such as "14:30:00.000", joined later to the
        // occurrence's date.
        val localTimeEvent = dateToLocal.time.millisToTime("HH:mm:ss.SSS")
        // Default result: the start shown in the default zone without an offset.
        var updatedDate = DateTime(startDate).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")

        if (startTime != null && (eventDay == null || eventDay != 0L)) {
            val events = DateTimeIteratorFactory.createDateTimeIterable(startTime, dateStartTime, DateTimeZone.UTC, true)
            // With eventDay null, Joda takes a null instant as now, so today's date is the target.
            val currentDate = DateTime(eventDay)
            // Occurrences are moved to the default zone. takeWhile stops once they pass the target
            // day, so an endless rule still ends. For a weekly Monday rule with a Wednesday
            // target, the search stops at the next Monday and finds nothing.
            val event = events.asSequence().map { it.withZone(DateTimeZone.getDefault()) }.takeWhile {
                !it.toLocalDate().isAfter(currentDate.toLocalDate())
            }.firstOrNull {
                it.toLocalDate() == currentDate.toLocalDate()
            }
            updatedDate = if (event != null) {
                // The date comes from the occurrence in the local zone, and the time is the start's
                // local clock time. So the result pairs the selected day with the local hour shown to the
                // user.
                String.format(
                    "%s-%s-%sT%s",
                    event.get(DateTimeFieldType.year()),
                    event.get(DateTimeFieldType.monthOfYear()),
                    event.get(DateTimeFieldType.dayOfMonth()),
                    localTimeEvent
                )
            } else {
                // When no occurrence falls on the target day, the start is reformatted as in the
                // default case.
                DateTime(startDate).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
            }
        }
        return updatedDate
    }

    private fun getEventRRule(rRule: String?): String? {
        // Keeps the text from the first "RRULE" onward, so anything before it is dropped; null
        // when the marker is absent.
        return rRule?.takeIf { it.contains("RRULE") }?.let { it.substring(it.indexOf("RRULE")) }
    }

    private fun displayLoading(visible: Boolean) {
        binding.loadingPlaceholder.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun displayError(visible: Boolean) {
        binding.errorState.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun sendCalendarDetailShownEvent(event: Event) {
        // Uses the trimmed name of the first tag, or an empty string when there are no tags.
        val eventFor = event.tags?.firstOrNull()?.name?.trim()?.toString().orEmpty()
        val value = getIsEventFor(eventFor)
        eventLogger.logView(
            AnalyticEvent.S_EVENT_DETAIL,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.EVENT_TYPE to value,
                EventParam.EVENT_ID to event.id,
                EventParam.EVENT_DATE to toDatetimeType(event.startDate, DatetimeType.Date),
                EventParam.EVENT_TIME to toDatetimeType(event.startDate, DatetimeType.Time),
                EventParam.SOURCE to source.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    /**
     * Matches exactly and is case-sensitive; any other value, empty included, maps to the unknown
     * type.
     */
    private fun getIsEventFor(eventFor: String): String {
        return when (eventFor) {
            "student" -> ClassroomEventUserType.EVENT_FOR_STUDENTS.value
            "center" -> ClassroomEventUserType.EVENT_FOR_CENTER.value
            "classroom" -> ClassroomEventUserType.EVENT_FOR_CLASSROOMS.value
            else -> ClassroomEventUserType.EVENT_FOR_UNKNOWN.value
        }
    }

    // True when the start is in the future and no more than the given time (five minutes by default) away.
    private fun isAboutToStart(startDate: DateTime, timeInMillisToBeShown: Long = 300000L): Boolean {
        val currentDate = DateTime().currentRealDateTime(userPrefsV2.deviceTimeZoneDifference).millis
        val sourceMillis = startDate.millis
        // Here isOnAir only means the start is still ahead. A start 180000 ms away is within
        // 300000 and gives true; a start equal to now gives false.
        val isOnAir = sourceMillis > currentDate
        return if (isOnAir) {
            (sourceMillis - currentDate) <= timeInMillisToBeShown
        } else {
            false
        }
    }
}
