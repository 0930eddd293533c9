/*
 * Supplies one DapCyvafenFragment per plan day, by index, for the pager. The page count starts at
 * 5 until setTotalPages changes it and refreshes the pager.
 */
package com.cyvafen.dap

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.cyvafen.dap.dappage.DapCyvafenFragment

class DapPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private var NUM_PAGES = 5
    override fun getItem(position: Int): Fragment {
        return DapCyvafenFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return NUM_PAGES
    }

    fun setTotalPages(totalPages: Int) {
        NUM_PAGES = totalPages
        notifyDataSetChanged()
    }

    // Makes the pager recreate its pages after notifyDataSetChanged
    override fun getItemPosition(`object`: Any): Int {
        val index = POSITION_NONE
        return index
    }
}
