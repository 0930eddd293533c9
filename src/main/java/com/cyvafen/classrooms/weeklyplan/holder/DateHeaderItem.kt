/*
 * Renders a sticky date header for the weekly plan list by reformatting a timestamp string into a
 * month name and day.
 */
package com.cyvafen.classrooms.weeklyplan.holder

import android.view.View
import com.cyvafen.baseandroid.groupie.stickyadapter.StickyItem
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ClassroomsWeeklyPlanDateHeaderItemBinding
import com.xwray.groupie.viewbinding.BindableItem
import java.text.SimpleDateFormat
import java.util.Locale

class DateHeaderItem(
    private val date: String
) : BindableItem<ClassroomsWeeklyPlanDateHeaderItemBinding>(), StickyItem {
    override fun getLayout(): Int {
        return R.layout.classrooms_weekly_plan_date_header_item
    }

    override fun bind(viewBinding: ClassroomsWeeklyPlanDateHeaderItemBinding, position: Int) {
        viewBinding.dateHeader.text = changeDateFormat()
    }

    override fun initializeViewBinding(view: View): ClassroomsWeeklyPlanDateHeaderItemBinding {
        return ClassroomsWeeklyPlanDateHeaderItemBinding.bind(view)
    }

    /**
     * Parses the string with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS and prints it as MMMM dd in the
     * default locale, so the day always has two digits, for example 05. capitalize upper-cases the
     * first letter for locales with lower-case month names. A string in any other format makes
     * parse throw ParseException.
     */
    private fun changeDateFormat(): String {
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        val usableDate = simpleDateFormat.parse(date)!!
        return SimpleDateFormat("MMMM dd", Locale.getDefault())
            .format(usableDate)
            .capitalize()
    }

    /**
     * Always true, so every date header is reported as sticky.
     */
    override fun isSticky(): Boolean {
        return true
    }
}
