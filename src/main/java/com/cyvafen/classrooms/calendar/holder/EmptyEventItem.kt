/*
 * Groupie row that shows a fixed placeholder layout for a calendar day with no events, with no
 * data bound into it.
 */
package com.cyvafen.classrooms.calendar.holder

import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsCalendarDayEmptyItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class EmptyEventItem : BindableItem<ClassroomsCalendarDayEmptyItemBinding>() {
    override fun initializeViewBinding(view: View): ClassroomsCalendarDayEmptyItemBinding {

        val binding = ClassroomsCalendarDayEmptyItemBinding.bind(view)

        return binding
    }

    /**
     * Left empty because the layout holds nothing that changes from row to row.
     */
    override fun bind(binding: ClassroomsCalendarDayEmptyItemBinding, position: Int) {

    }

    override fun getLayout(): Int = R.layout.classrooms_calendar_day_empty_item

}
