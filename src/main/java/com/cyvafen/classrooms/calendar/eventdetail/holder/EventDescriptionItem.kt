/*
 * Shows an event's description as linkable HTML text and sends every link tap to the screen's
 * action handler as an OpenLink action carrying the tapped url. Both the link handler and the text
 * are set again on each bind.
 */
package com.cyvafen.classrooms.calendar.eventdetail.holder

import android.view.View

import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendar.eventdetail.state.EventDetailUiAction
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventDetailDescriptionItemBinding
import com.cyvafen.utilitiesandroid.extensions.android.app.setLinkableHtmlText
import com.cyvafen.utilitiesandroid.ui.InternalLinkMovementMethod
import com.cyvafen.utilitiesandroid.ui.OnLinkClickedListener
import com.xwray.groupie.viewbinding.BindableItem

class EventDescriptionItem(
    private val eventDescription: String,
    private val uiActionListener: (action: EventDetailUiAction) -> Unit,
) : BindableItem<ClassroomsCalendarEventDetailDescriptionItemBinding>() {
    override fun getLayout(): Int = R.layout.classrooms_calendar_event_detail_description_item

    override fun bind(
        viewBinding: ClassroomsCalendarEventDetailDescriptionItemBinding,
        position: Int,
    ) {
        viewBinding.description.movementMethod =
            InternalLinkMovementMethod(object : OnLinkClickedListener {
                override fun onLinkClicked(url: String): Boolean {
                    // Each tap sends the url to the listener, and the method then returns true to
                    // the movement method.
                    uiActionListener(EventDetailUiAction.OpenLink(url))
                    return true
                }
            })
        viewBinding.description.text = eventDescription.setLinkableHtmlText()
    }

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventDetailDescriptionItemBinding {
        return ClassroomsCalendarEventDetailDescriptionItemBinding.bind(view)
    }
}
