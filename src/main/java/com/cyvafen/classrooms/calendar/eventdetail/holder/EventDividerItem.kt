/*
 * A Groupie list item whose view comes entirely from its fixed layout resource; bind sets nothing,
 * so every instance renders the same.
 */
package com.cyvafen.classrooms.calendar.eventdetail.holder

import com.cyvafen.classrooms.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class EventDividerItem : Item() {

    override fun getLayout(): Int {
        return R.layout.classrooms_calendar_event_detail_divider_item
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // no implementation
    }

}
