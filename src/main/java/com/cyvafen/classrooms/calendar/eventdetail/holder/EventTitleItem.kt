/*
 * Shows the event title and its date line, and turns taps on the share button into EventShareClick
 * actions for the caller's listener. bind stores the view's context first, because the date
 * helpers read it when they format. All-day events get a fixed label. Other events get a day plus
 * start and end times. For a recurring event shown without a chosen day, the day is the next
 * occurrence after now, computed from the RRULE part of the recurrence text. Click subscriptions
 * are added to the CompositeDisposable that the caller passes in.
 */
package com.cyvafen.classrooms.calendar.eventdetail.holder

import android.content.Context
import android.view.View
import com.google.ical.compat.jodatime.DateTimeIteratorFactory
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendar.eventdetail.state.EventDetailUiAction
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventDetailTitleItemBinding
import com.cyvafen.model.classrooms.Event
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class EventTitleItem(
    private val event: Event,
    private val haveEventDay: Boolean,
    private val uiActionListener: (action: EventDetailUiAction) -> Unit,
    private val disposables: CompositeDisposable,
    private val startEndTime: Pair<String?, String?>?
) : BindableItem<ClassroomsCalendarEventDetailTitleItemBinding>() {

    companion object {
        private val DATETIME_RANGE_FORMAT = R.string.classrooms_date_range_format
        private val DAY_DATE_FORMAT = R.string.classrooms_calendar_event_detail_date_output_format
        private val ALL_DAY_EVENT = R.string.classrooms_calendar_event_detail_all_day
    }
    /**
     * This is set on every bind, and reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private var shareClickDisposable: Disposable? = null

    override fun getLayout(): Int {
        return R.layout.classrooms_calendar_event_detail_title_item
    }

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventDetailTitleItemBinding {
        return ClassroomsCalendarEventDetailTitleItemBinding.bind(view)
    }

    override fun bind(viewBinding: ClassroomsCalendarEventDetailTitleItemBinding, position: Int) {
        context = viewBinding.root.context

        viewBinding.apply {
            title.text = event.title
            time.text = getEventDate(context)

            // throttleFirst drops further taps within 500 ms of one that was handled. Each bind
            // replaces the subscription added by the previous bind.
            shareClickDisposable?.let { disposables.remove(it) }
            shareClickDisposable = share.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    uiActionListener.invoke(EventDetailUiAction.EventShareClick(event))
                }.addTo(disposables)
        }

    }

    private fun getEventDate(context: Context): CharSequence {
        return if (event.allDay)
            context.getString(ALL_DAY_EVENT)
        else
            displayEventDate()
    }

    private fun displayEventDate(): String {
        val fromDate = DateTime(event.startDate)
        val rRule = event.rRule

        // When haveEventDay is true, the stored start date is shown even for a recurring event.
        // Recurrence text without "RRULE" also falls back to the start date.
        val day = if (!haveEventDay && getEventRRule(rRule) != null) {
            getDateOfEvent()
        } else {
            fromDate.toString(context.getString(DAY_DATE_FORMAT))
        }
        // The caller's times take priority for each side separately. A pair of (null, "10:00")
        // takes the start from event.startDate and uses "10:00" as the end.
        val start = startEndTime?.first ?: extractTime(event.startDate)
        val end = startEndTime?.second ?: extractTime(event.endDate)

        return String.format(context.getString(DATETIME_RANGE_FORMAT), day, start, end)
    }

    /**
     * The input must match this pattern exactly. A value ending in T09:30:00.000 gives "09:30",
     * since LocalTime.toString omits zero seconds; null or any other shape makes parse throw.
     */
    private fun extractTime(time: String?): String =
        LocalDateTime.parse(
            time,
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
        ).toLocalTime().toString()

    // Next occurrence of the recurring event after now, or its start date if none is left
    private fun getDateOfEvent(): String {
        val dateTimeZone = DateTimeZone.UTC
        val dateStart = DateTime(event.startDate)
        // Occurrences are generated in UTC from the start date, and the final true selects strict
        // parsing of the rule text.
        val iterator = DateTimeIteratorFactory.createDateTimeIterable(
            getEventRRule(event.rRule),
            dateStart,
            dateTimeZone,
            true
        ).iterator()

        // This stops at the first future occurrence, so an endless rule is only read up to that
        // point. A series that has ended yields null, and the start date is used instead.
        val nextEvent = iterator.asSequence().firstOrNull {
            it.isAfterNow
        }

        return (nextEvent ?: dateStart).toString(context.getString(DAY_DATE_FORMAT))
    }

    /**
     * Keeps everything from "RRULE" onward, or gives null when the text has no "RRULE".
     */
    private fun getEventRRule(icalRecurrence: String?): String? =
        icalRecurrence?.takeIf { it.contains("RRULE") }?.let { it.substring(it.indexOf("RRULE")) }
}
