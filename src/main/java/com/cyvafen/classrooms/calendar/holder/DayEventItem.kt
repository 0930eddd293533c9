/*
 * A Groupie row for one Event that shows its title, a time line, a place or conference URL and a
 * type icon; tapping the row passes the event id to the supplied callback. bind stores the view's
 * context in a field before it builds any text, because displayEventDate reads that field rather
 * than taking a parameter. The place text and the icon are shown only when the event has a
 * location or a conference URL.
 */
package com.cyvafen.classrooms.calendar.holder

import android.content.Context
import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsCalendarDayEventItemBinding
import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilities.convertDateStringFormat
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.text.SimpleDateFormat
import java.util.Locale

class DayEventItem(
    private val event: Event,
    private val onDayEventClickListener: (String) -> Unit) :
    Item() {
    lateinit var context: Context

    companion object {
        private val EVENT_REMOTE_ICON = R.drawable.classrooms_calendar_remote_event
        private val EVENT_PLACE_ICON = R.drawable.classrooms_calendar_place_event
        private val ALL_DAY_EVENT = R.string.classrooms_calendar_all_day
        private val MULTIPLE_DAYS_EVENT = R.string.classrooms_calendar_multiple_days
        private val DETAIL_DATE_FORMAT = R.string.classrooms_calendar_event_date_output_format
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        context = viewHolder.root.context
        val binding = ClassroomsCalendarDayEventItemBinding.bind(viewHolder.root)
        binding.eventTitle.text = event.title
        binding.eventTime.text = getEventTime(context)
        binding.eventPlace.text = getEventPlace()
        binding.eventTypeIcon.setImageResource(getEventIcon())
        // shouldHidePlaceIcon returns true when a location or URL exists, and true here maps to
        // VISIBLE, so both views appear only in that case.
        binding.eventTypeIcon.visibility = if (shouldHidePlaceIcon()) View.VISIBLE else View.GONE
        binding.eventPlace.visibility = if (shouldHidePlaceIcon()) View.VISIBLE else View.GONE

        binding.root.setOnClickListener {
            onDayEventClickListener.invoke(event.id)
        }
    }

    private fun shouldHidePlaceIcon(): Boolean {
        return !event.location.isNullOrEmpty() || !event.conferenceUrl.isNullOrEmpty()
    }

    /**
     * Branch order matters: an all-day event that also spans several days falls to the second
     * branch and shows the multiple-days text. Only events that are not all-day and not multi-day
     * reach the date range.
     */
    private fun getEventTime(context : Context): CharSequence = when {
        (event.allDay && !event.multipleDays) -> context.getString(ALL_DAY_EVENT)
        (event.multipleDays) -> context.getString(MULTIPLE_DAYS_EVENT)
        else -> displayEventDate()
    }

    /**
     * A non-empty conference URL wins over the location, which matches the remote icon that
     * getEventIcon picks.
     */
    private fun getEventPlace(): String {
        return if (event.conferenceUrl.isNullOrEmpty()) event.location.toString() else
            event.conferenceUrl.toString()
    }

    private fun getEventIcon(): Int {
        return if (event.conferenceUrl.isNullOrEmpty()) EVENT_PLACE_ICON else EVENT_REMOTE_ICON
    }

    private fun displayEventDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())

        val startDate = sdf.parse(event.startDate)
        val endDate = sdf.parse(event.endDate)

        // Both ends must parse to non-null with the fixed timestamp pattern. Each is then
        // reformatted with the resource pattern, and the start and end are passed as the two
        // arguments of the range format string.
        return if( startDate != null && endDate != null ) {
            val initialTime = convertDateStringFormat(event.startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS", context.getString(DETAIL_DATE_FORMAT))
            val finalTime = convertDateStringFormat(event.endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS", context.getString(DETAIL_DATE_FORMAT))
            String.format(context.getString(R.string.classrooms_date_range_format),
                initialTime, finalTime)
        }else{
            context.getString(ALL_DAY_EVENT)
        }
    }

    override fun getLayout(): Int = R.layout.classrooms_calendar_day_event_item

}
