/*
 * Feeds a ViewPager2 carousel: the page count is the list size, and each page is a PageFragment
 * built from the second value of its pair, a drawable id.
 */
package com.cyvafen.auth.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvafen.auth.home.PageFragment

class CarouselPagerAdapter(
    private val fragmentActivity: FragmentActivity,
    private val pagesList: List<Pair<Int, Int>>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = pagesList.size

    override fun createFragment(position: Int): Fragment =
        pagesList[position].second.let { PageFragment.newInstance(it) }
}
