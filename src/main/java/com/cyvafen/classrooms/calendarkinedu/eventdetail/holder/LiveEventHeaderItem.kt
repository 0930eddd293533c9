/*
 * Draws the top of the event detail screen: a live marker when isLive, a reserved marker when
 * isReserved, and either the event image or a plain colored background with a calendar icon. Every
 * view is set on every bind from constructor values, so a reused view keeps nothing from its last
 * item.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail.holder

import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventDetailHeaderBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageCenterCrop
import com.xwray.groupie.viewbinding.BindableItem

class LiveEventHeaderItem(
    private val eventImage: String?,
    private val eventColor : Int,
    private val isReserved: Boolean,
    private val isLive: Boolean
) : BindableItem<ClassroomsCalendarEventDetailHeaderBinding>() {

    override fun getLayout() =
        R.layout.classrooms_calendar_event_detail_header

    override fun bind(viewBinding: ClassroomsCalendarEventDetailHeaderBinding, position: Int) {
        viewBinding.live.visibility = if (isLive) View.VISIBLE else View.GONE
        viewBinding.eventCalendarReserved.visibility = if (!isReserved) View.GONE else View.VISIBLE
        // The icon is chosen by isReserved even when the next branch hides it.
        viewBinding.classroomsEventDetailIcon.setImageResource(if (isReserved) SAVED_CALENDAR_EVENT_ICON else CALENDAR_EVENT_ICON)
        // Any non-null eventImage, including an empty string, takes the image path and hides the
        // icon.
        if (eventImage != null) {
            viewBinding.classroomsEventDetailIcon.visibility = View.GONE
            viewBinding.classroomsEventDetailBackground.loadImageCenterCrop(eventImage)
        } else {
            viewBinding.classroomsEventDetailIcon.visibility = View.VISIBLE
            // eventColor is applied as a resource ID through setBackgroundResource, not as a raw
            // color value.
            viewBinding.classroomsEventDetailBackground.setBackgroundResource(eventColor)
        }
    }

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventDetailHeaderBinding {
        return ClassroomsCalendarEventDetailHeaderBinding.bind(view)
    }

    companion object {
        private val CALENDAR_EVENT_ICON = R.drawable.classrooms_calendar_event
        private val SAVED_CALENDAR_EVENT_ICON = R.drawable.classrooms_calenda_event_detail_header_saved
    }
}
