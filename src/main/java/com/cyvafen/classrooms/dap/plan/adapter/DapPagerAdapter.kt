/*
 * Pages through days centred on today: position 500 is the current date and each step moves one
 * day, so the 1000 pages span 500 days back to 499 days ahead. createFragment resets the shared
 * calendar field before getFormattedDate reads it, so these two calls must run in that order.
 */
package com.cyvafen.classrooms.dap.plan.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cyvafen.classrooms.dap.plan.daily.ClassroomsDailyFragment
import com.cyvafen.utilities.formatDateDapCyvafenPlan

import java.util.Calendar

internal class DapPagerAdapter(
    private val fragment: Fragment
) : FragmentStateAdapter(fragment) {

    private var calendar: Calendar = Calendar.getInstance()

    override fun getItemCount(): Int = MAX_ITEMS_ALLOWED

    override fun createFragment(position: Int): Fragment {
        calendar = Calendar.getInstance()
        // Offset from the centre page, e.g. position 497 gives 500 fewer 3, three days before
        // today.
        calendar.add(Calendar.DATE, position - MAX_LIMIT_PAGES)
        return ClassroomsDailyFragment.newInstance(getFormattedDate())
    }

    fun getDateFormatted(position: Int): String {
        // A local Calendar leaves the shared field used by createFragment untouched.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, position - MAX_LIMIT_PAGES)
        return formatDateDapCyvafenPlan(calendar)
    }

    private fun getFormattedDate(): String {
        val year: Int = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so one is added to get the usual month number.
        val month: Int = calendar.get(Calendar.MONTH) + ONE
        val day: Int = calendar.get(Calendar.DATE)
        return java.lang.String.format("%s-%s-%s", year, formatCurrentDayMonth(month), formatCurrentDayMonth(day))
    }

    private fun formatCurrentDayMonth(day: Int): String {
        // Zero-pads single digits, e.g. 7 becomes "07" while 12 stays "12".
        return if (day < 10) "0$day" else day.toString()
    }

    companion object {
        const val ONE = 1
        private const val MAX_LIMIT_PAGES = 500
        private const val MAX_ITEMS_ALLOWED = 1000
    }
}
