/*
 * A Groupie list item showing one place string: bind wraps the holder's root view in its view
 * binding and writes the text into it.
 */
package com.cyvafen.classrooms.calendar.eventdetail.holder

import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventDetailPlaceItemBinding
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class EventPlaceItem(private val eventPlace: String) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The binding is built again on each bind because Groupie reuses holders across items.
        val binding = ClassroomsCalendarEventDetailPlaceItemBinding.bind(viewHolder.root)
        binding.place.text = eventPlace
    }

    override fun getLayout(): Int = R.layout.classrooms_calendar_event_detail_place_item

}
