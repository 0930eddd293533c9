/*
 * Renders an event's title row for a Groupie list: the title, a date-and-time line, and share taps
 * turned into EventShareClick actions for the listener. bind sets context before the date helpers
 * read it. A timed event shows its start date. When no day is chosen and the rule holds an RRULE,
 * it shows the next occurrence after now, iterated in UTC instead. Share subscriptions sit in a
 * CompositeDisposable shared with the caller, so bind swaps and unbind removes only this item's
 * own subscription.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail.holder

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.google.ical.compat.jodatime.DateTimeIteratorFactory
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendarkinedu.eventdetail.state.LiveEventDetailUiAction
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventDetailTitleItemBinding
import com.cyvafen.model.classrooms.Event
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.time.LocalDateTime
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

internal class LiveEventTitleItem(
    private val event: Event,
    private val haveEventDay: Boolean,
    private val uiActionListener: (LiveEventDetailUiAction) -> Unit,
    private val disposables: CompositeDisposable,
    private val language: String
) : BindableItem<ClassroomsCalendarEventDetailTitleItemBinding>() {

    /**
     * Set in bind, and reading it before bind runs throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * This item's click subscription, kept so it can be taken out of the shared disposables
     * without clearing other items' subscriptions.
     */
    private var shareClicks: Disposable? = null

    override fun bind(viewBinding: ClassroomsCalendarEventDetailTitleItemBinding, position: Int) {
        context = viewBinding.root.context
        with(viewBinding) {
            title.text = event.title
            time.text = getEventDate(viewBinding.root.context)
            // throttleFirst drops repeat taps within 500 ms. Each bind adds a subscription
            // to the shared disposables, which unbind removes.
            shareClicks?.let { disposables.remove(it) }
            shareClicks = share.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    uiActionListener(
                        LiveEventDetailUiAction.EventShareClick(
                            event = event
                        )
                    )
                }
                .addTo(disposables)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ClassroomsCalendarEventDetailTitleItemBinding>) {
        // CompositeDisposable.remove also disposes the subscription, so taps on a recycled view no
        // longer reach this item's listener.
        shareClicks?.let { disposables.remove(it) }
        shareClicks = null
        super.unbind(viewHolder)
    }

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventDetailTitleItemBinding =
        ClassroomsCalendarEventDetailTitleItemBinding.bind(view)

    override fun getLayout() = R.layout.classrooms_calendar_event_detail_title_item

    companion object {
        /**
         * Format string filled with the date, the start time and the end time, in that order.
         */
        private val DATETIME_RANGE_FORMAT = R.string.classrooms_date_range_format

        @StringRes
        private val DAY_DATE_FORMAT =
            R.string.classrooms_calendar_event_detail_date_output_format

        @StringRes
        private val ALL_DAY_EVENT =
            R.string.classrooms_calendar_event_detail_all_day
    }

    private fun getEventDate(context: Context): CharSequence =
        if (event.allDay) context.getString(ALL_DAY_EVENT) else displayEventDate()

    private fun displayEventDate(): String {
        val startDate: DateTime = DateTime(event.startDate)
        val pattern: DateTimeFormatter =
            DateTimeFormat.forPattern(context.getString(DAY_DATE_FORMAT))
                .withLocale(Locale(language))

        // Only a recurring event shown without a chosen day gets its next occurrence; otherwise
        // the start date is printed in the item's language locale.
        val dateOfEvent = if (!haveEventDay && getEventRRule(event.rRule) != null) {
            getDateOfEvent()
        } else pattern.print(startDate)

        val displayDate = context.getString(DATETIME_RANGE_FORMAT)
        return String.format(
            displayDate,
            dateOfEvent,
            extractTime(event.startDate),
            extractTime(event.endDate)
        )
    }

    /**
     * Keeps only the time of day: a value ending T09:30:00.000 gives "09:30", since
     * LocalTime.toString drops zero seconds, while T09:30:15.000 keeps "09:30:15". Input in any
     * other shape throws DateTimeParseException.
     */
    private fun extractTime(dateTimeString: String): String {
        val formatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
        val dateTime = LocalDateTime.parse(dateTimeString, formatter)
        return dateTime.toLocalTime().toString()
    }

    private fun getDateOfEvent(): String {
        //Recurrence
        val utc = org.joda.time.DateTimeZone.UTC
        val startTime = DateTime(event.startDate)
        val dateIterable = DateTimeIteratorFactory.createDateTimeIterable(
            getEventRRule(event.rRule),
            startTime,
            utc, true
        )
        // Falls back to the start time when no occurrence lies after now, such as a rule whose
        // last repetition has passed.
        return (dateIterable.firstOrNull { it.isAfterNow } ?: startTime)
            .toString(context.getString(DAY_DATE_FORMAT))
    }

    /**
     * Cuts everything before the first "RRULE", so "DTSTART:X RRULE:FREQ=WEEKLY" becomes
     * "RRULE:FREQ=WEEKLY"; null or rule-less input gives null.
     */
    private fun getEventRRule(rRule: String?): String? {
        return rRule?.takeIf { it.contains("RRULE") }?.let {
            it.substring(it.indexOf("RRULE"), it.length)
        }
    }
}
