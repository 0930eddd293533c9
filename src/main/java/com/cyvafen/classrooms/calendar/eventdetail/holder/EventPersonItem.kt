/*
 * Shows one participant's name with an avatar, using the school drawable for organizations and the
 * person drawable otherwise.
 */
package com.cyvafen.classrooms.calendar.eventdetail.holder

import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventDetailPersonItemBinding
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class EventPersonItem(
        private val eventPersonName: String,
        private val isOrganization: Boolean
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Binds onto the holder's root on every bind, so the layout from getLayout must match this
        // binding class.
        val binding = ClassroomsCalendarEventDetailPersonItemBinding.bind(viewHolder.root)

        binding.personName.text = eventPersonName
        binding.personAvatar.setImageResource(getAvatar())
    }

    private fun getAvatar(): Int {
        // isOrganization is set at construction, so the avatar never changes for this item.
        return if (isOrganization) ORGANIZATION_AVATAR_DRAWABLE else PERSON_AVATAR_DRAWABLE
    }

    override fun getLayout(): Int =
            R.layout.classrooms_calendar_event_detail_person_item

    companion object {
        private val ORGANIZATION_AVATAR_DRAWABLE = R.drawable.classrooms_calendar_detail_school
        private val PERSON_AVATAR_DRAWABLE = R.drawable.classrooms_calendar_detail_person
    }
}
