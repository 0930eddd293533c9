/*
 * A Groupie list item that only supplies its layout resource; bind changes no views, so the row
 * shows whatever that layout declares statically.
 */
package com.cyvafen.classrooms.calendar.eventdetail.holder

import com.cyvafen.classrooms.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class EventPeopleHeaderItem: Item() {

    override fun getLayout(): Int {
        return R.layout.classrooms_calendar_event_detail_people_header_item
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // no implementation
    }
}
