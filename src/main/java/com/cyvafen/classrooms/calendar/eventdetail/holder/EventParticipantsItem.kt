/*
 * Binds an event's participants into a nested list with a toggle: each bind refills the inner
 * adapter with one EventPersonItem per participant, choosing its avatar type, and wires a click
 * listener that flips the expanded flag and the list's visibility.
 */
package com.cyvafen.classrooms.calendar.eventdetail.holder

import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventDetailParticipantsItemBinding
import com.cyvafen.model.classrooms.Participants
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Locale

class EventParticipantsItem(
        private val participants: List<Participants>?
) : BindableItem<ClassroomsCalendarEventDetailParticipantsItemBinding>() {

    private var isExpandedList: Boolean = false
    private val peopleAdapter = GroupieAdapter()

    override fun bind(viewBinding: ClassroomsCalendarEventDetailParticipantsItemBinding, position: Int) {
        viewBinding.classroomsParticipantsList.adapter = peopleAdapter
        // Bind can run again for the same item, so clearing first keeps participants from being
        // added twice.
        peopleAdapter.clear()
        participants?.forEach {
            // The first tag decides: any name other than "student", ignoring case, means
            // organization, so "Student" gives false; with no tags, a null parentId means
            // organization.
            val isOrganization =
                    if (!it.tags.isNullOrEmpty()) it.tags!![0].name?.lowercase(Locale.getDefault()) != "student" else it.parentId == null
            peopleAdapter.add(EventPersonItem(it.name, isOrganization))
        }

        viewBinding.classroomsParticipantsToggle.setOnClickListener {
            isExpandedList = !isExpandedList
            viewBinding.classroomsParticipantsToggle.isChecked = isExpandedList
            viewBinding.classroomsParticipantsList.visibility = if (isExpandedList) View.GONE else View.VISIBLE
        }
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_calendar_event_detail_participants_item
    }

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventDetailParticipantsItemBinding {
        return ClassroomsCalendarEventDetailParticipantsItemBinding.bind(view)
    }
}
