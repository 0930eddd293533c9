/*
 * A Groupie list item showing a URL with a copy button. bind stores the view's context and the
 * clipboard service in fields, then wires the button to copyToClipBoard, which reads both. Copying
 * therefore works only after bind has run.
 */
package com.cyvafen.classrooms.calendar.eventdetail.holder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventDetailUrlItemBinding
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class EventURLItem(private val eventURL: String) : Item() {

    private lateinit var context: Context
    /**
     * Stays null until bind runs, so a copy request made before then does nothing.
     */
    private var clipboard: ClipboardManager? = null
    companion object {
        private val COPIED_TO_CLIPBOARD = R.string.classrooms_calendar_event_detail_copied
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ClassroomsCalendarEventDetailUrlItemBinding.bind(viewHolder.root)
        context = binding.root.context
        clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        binding.link.text = eventURL
        binding.copyURL.setOnClickListener {
            copyToClipBoard(eventURL)
        }
    }

    private fun copyToClipBoard(eventURL: String) {
        clipboard?.let {
            // The clip's label reuses the same string resource as the confirmation toast.
            val clip = ClipData.newPlainText(context.getString(COPIED_TO_CLIPBOARD), eventURL)
            it.setPrimaryClip(clip)
            Toast.makeText(context, COPIED_TO_CLIPBOARD, Toast.LENGTH_SHORT).show()
        }
    }

    override fun getLayout(): Int = R.layout.classrooms_calendar_event_detail_url_item
}
