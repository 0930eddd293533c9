/*
 * Supplies one PageFragment per ScreenPages entry to a ViewPager through
 * FragmentStatePagerAdapter, handing each page a color resource chosen by its position from a
 * four-entry palette. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches
 * the resumed state.
 */
package com.cyvafen.onboarding.moms.utils

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.moms.ScreenPages
import com.cyvafen.onboarding.moms.pages.PageFragment

class QuestionPagesAdapter(
    private val fm: FragmentManager,
    private val pages: List<ScreenPages>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = pages.size

    /**
     * Position 5 gives 5 % 4 = 1, the second color, so pages 1 and 5 share a color.
     */
    override fun getItem(position: Int): PageFragment {
        pages[position].let { page ->
            // Page colors cycle through the list
            return PageFragment.newInstance(page, questionsColorsList[position % questionsColorsList.size])
        }
    }

    companion object {
        private val FIRST_QUESTIONS_PAGE_COLOR = R.color.onboarding_moms_page_color_first
        private val SECOND_QUESTIONS_PAGE_COLOR = R.color.onboarding_moms_page_color_second
        private val THIRD_QUESTIONS_PAGE_COLOR = R.color.onboarding_moms_page_color_third
        private val FOURTH_QUESTIONS_PAGE_COLOR = R.color.onboarding_moms_page_color_fourth
        /**
         * This list lives in the companion object, so every adapter instance reads the same
         * palette.
         */
        private val questionsColorsList : MutableList<Int> = mutableListOf(
            FIRST_QUESTIONS_PAGE_COLOR, SECOND_QUESTIONS_PAGE_COLOR,
            THIRD_QUESTIONS_PAGE_COLOR, FOURTH_QUESTIONS_PAGE_COLOR
        )
    }
}
