/*
 * Shows one event as a list row: its title plus a time label chosen in order of priority. A
 * multi-day event shows the multi-day string, an all-day event shows the all-day string, and any
 * other event shows its start and end hours. The context captured from the view is needed to
 * resolve those two string resources.
 */
package com.cyvafen.classrooms.dap.plan.daily.items

import android.content.Context
import android.view.View
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ItemEventBinding
import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilities.convertDateStringFormat
import com.xwray.groupie.viewbinding.BindableItem

class EventItem(
    private val event: Event
) : BindableItem<ItemEventBinding>() {

    private val MULTIPLE_DAYS = R.string.classrooms_dap_multiple_days
    private val ALL_DAY = R.string.classrooms_dap_all_day
    lateinit var context : Context

    override fun getLayout(): Int = R.layout.item_event

    override fun initializeViewBinding(view: View): ItemEventBinding {
        // Captured here so bind can read string resources; bind also refreshes it from the view
        // it is given, since a recycled view may skip this step.
        context = view.context
        return ItemEventBinding.bind(view)
    }

    override fun bind(viewBinding: ItemEventBinding, position: Int) {
        context = viewBinding.root.context
        viewBinding.classroomsDapEventItemTitle.text = event.title
        // Both timestamps must match the yyyy-MM-dd'T'HH:mm:ss.SSS pattern. They are formatted
        // even when a string resource replaces them, so a start of 09:30 and an end of 10:15 give
        // "09:30-10:15".
        val formattedStartDate = convertDateStringFormat(event.startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS", "HH:mm")
        val formattedEndDate = convertDateStringFormat(event.endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS", "HH:mm")
        // multipleDays is checked first, so an event flagged both multi-day and all-day shows the
        // multi-day text.
        viewBinding.classroomsDapEventItemHour.text =
            if (event.multipleDays) context.getString(MULTIPLE_DAYS)
            else if (event.allDay) context.getString(ALL_DAY)
            else "$formattedStartDate-$formattedEndDate"

    }
}
