/*
 * Shows an event description given as HTML text with clickable links. Each link tap becomes an
 * OpenLink action for the screen's listener, so the item does not open the link itself. bind sets
 * the movement method before the text, and both are set again on every bind.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail.holder

import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendarkinedu.eventdetail.state.LiveEventDetailUiAction
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventDetailDescriptionItemBinding
import com.cyvafen.utilitiesandroid.extensions.android.app.setLinkableHtmlText
import com.cyvafen.utilitiesandroid.ui.InternalLinkMovementMethod
import com.cyvafen.utilitiesandroid.ui.OnLinkClickedListener
import com.xwray.groupie.viewbinding.BindableItem

class LiveEventDescriptionItem(
    private val eventDescription: String,
    private val uiActionListener: (LiveEventDetailUiAction) -> Unit
) : BindableItem<ClassroomsCalendarEventDetailDescriptionItemBinding>() {

    override fun getLayout() =
        R.layout.classrooms_calendar_event_detail_description_item

    override fun bind(
        viewBinding: ClassroomsCalendarEventDetailDescriptionItemBinding,
        position: Int
    ) {
        viewBinding.description.movementMethod = InternalLinkMovementMethod(
            object : OnLinkClickedListener {
                // Every link, whatever its URL, is passed on as OpenLink, and the method always
                // returns true.
                override fun onLinkClicked(url: String): Boolean {
                    uiActionListener.invoke(LiveEventDetailUiAction.OpenLink(url))
                    return true
                }
            }
        )
        // setLinkableHtmlText builds the displayed text from the raw description string.
        viewBinding.description.text =
            eventDescription.setLinkableHtmlText()
    }

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventDetailDescriptionItemBinding {
        return ClassroomsCalendarEventDetailDescriptionItemBinding.bind(view)
    }
}
