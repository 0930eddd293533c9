/*
 * Supplies one ViewPager2 page per slide image, creating each page's fragment on demand from the
 * image at that index.
 */
package com.cyvafen.intro.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cyvafen.intro.SlideFragment

class IntroSlideshowPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val slideImages: List<Int>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = slideImages.size

    /**
     * The second argument is the 1-based slide number, so position 0 gives 1.
     */
    override fun createFragment(position: Int): Fragment =
        SlideFragment.newInstance(slideImages[position], position + 1)

}
