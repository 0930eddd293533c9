/*
 * Renders the top header of the event detail list as a Groupie view-binding item. getLayout and
 * initializeViewBinding supply the layout and its binding, and bind sets the views from the four
 * constructor values. With an image URL, the background loads that image and the icon is hidden.
 * Without one, the event colour is set as the background behind a visible icon, and the icon's
 * drawable depends on the reserved flag.
 */
package com.cyvafen.classrooms.calendar.eventdetail.holder

import android.view.View
import androidx.core.view.isVisible
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventDetailHeaderBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageCenterCrop
import com.xwray.groupie.viewbinding.BindableItem

class EventHeaderItem(
    private val eventImage: String?,
    private val eventColor: Int,
    private val isReserved: Boolean,
    private val isLive: Boolean
): BindableItem<ClassroomsCalendarEventDetailHeaderBinding>() {

    companion object {
        private val CALENDAR_EVENT_ICON = R.drawable.classrooms_calendar_event
        private val SAVED_CALENDAR_EVENT_ICON = R.drawable.classrooms_calenda_event_detail_header_saved
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_calendar_event_detail_header
    }

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventDetailHeaderBinding {
        return ClassroomsCalendarEventDetailHeaderBinding.bind(view)
    }

    override fun bind(viewBinding: ClassroomsCalendarEventDetailHeaderBinding, position: Int) {
        viewBinding.apply {
            live.isVisible = isLive
            eventCalendarReserved.isVisible = isReserved
            classroomsEventDetailIcon.setImageResource(if (isReserved) SAVED_CALENDAR_EVENT_ICON else CALENDAR_EVENT_ICON)

            // eventColor goes to setBackgroundResource, so it must be a resource id, not a packed
            // colour value.
            eventImage?.let { imageUrl ->
                classroomsEventDetailIcon.isVisible = false
                classroomsEventDetailBackground.loadImageCenterCrop(imageUrl)
            } ?: kotlin.run {
                classroomsEventDetailIcon.isVisible = true
                classroomsEventDetailBackground.setBackgroundResource(eventColor)
            }
        }
    }
}
