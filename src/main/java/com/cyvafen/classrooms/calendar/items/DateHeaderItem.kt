/*
 * Shows the day heading above a group of saved events, with the date formatted as day and month
 * name in the default locale. The heading gets today's label and highlight color only when day,
 * month and year all match the current date and the list is not of past events. Otherwise it uses
 * the plain label over the normal background color.
 */
package com.cyvafen.classrooms.calendar.items

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsCalendarDateHeaderItemBinding
import com.xwray.groupie.viewbinding.BindableItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateHeaderItem(
    private val date: Date,
    private val isPastEvents: Boolean
): BindableItem<ClassroomsCalendarDateHeaderItemBinding>() {

    companion object {
        @ColorRes
        private val EVENT_TODAY_BACKGROUND_COLOR = com.cyvafen.utilitiesandroid.R.color.silver

        @ColorRes
        private val EVENT_NORMAL_BACKGROUND_COLOR = com.cyvafen.utilitiesandroid.R.color.cyvafenTransparent

        @StringRes
        private val CALENDAR_HEADER_TODAY = R.string.classrooms_calendar_saved_events_header_today

        @StringRes
        private val CALENDAR_HEADER = R.string.classrooms_calendar_saved_events_header
    }

    /**
     * Assigned on each bind from the row's view, so it is only usable after the first bind.
     */
    lateinit var context: Context

    override fun bind(
        viewBinding: ClassroomsCalendarDateHeaderItemBinding,
        position: Int
    ) {
        context = viewBinding.root.context

        // The pattern has no year, so the year is compared separately.
        val formatter = SimpleDateFormat("dd MMMM", Locale.getDefault())
        val now = Calendar.getInstance()
        val todayDate = formatter.format(now.time)
        val eventDate = formatter.format(date)
        val eventYear = Calendar.getInstance().apply { time = date }.get(Calendar.YEAR)
        // For example, 05 March of last year formats to the same "05 March" as today on 5 March,
        // but the year check makes it not today. A past-events list never marks a header as today.
        val isToday = (eventDate == todayDate) && eventYear == now.get(Calendar.YEAR) && !isPastEvents

        viewBinding.apply {
            root.setBackgroundColor(ContextCompat.getColor(context, getHeaderBackgroundColor(isToday)))
            dateLabel.text = getHeaderLabel(context, isToday, eventDate)
        }
    }

    override fun getLayout() = R.layout.classrooms_calendar_date_header_item

    override fun initializeViewBinding(view: View): ClassroomsCalendarDateHeaderItemBinding =
        ClassroomsCalendarDateHeaderItemBinding.bind(view)


    @ColorRes
    private fun getHeaderBackgroundColor(isToday: Boolean): Int {
        // Returns a color resource id, which the caller resolves through ContextCompat.getColor.
        return if (isToday) EVENT_TODAY_BACKGROUND_COLOR
        else EVENT_NORMAL_BACKGROUND_COLOR
    }


    /**
     * Both header strings take the formatted day and month as their format argument, and only the
     * resource differs for today.
     */
    private fun getHeaderLabel(context: Context, isToday: Boolean, eventDate: String): String {
        return context.getString(
            if (isToday) CALENDAR_HEADER_TODAY else CALENDAR_HEADER,
            eventDate
        )
    }
}
