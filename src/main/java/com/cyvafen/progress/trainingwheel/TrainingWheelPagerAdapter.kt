/*
 * Supplies the three tutorial pages by position: a graphic explainer with a left arrow, a skill
 * explainer with a top-right arrow, and the badge page. FragmentStatePagerAdapter calls getItem
 * only when it needs a new fragment, so each title and description is resolved from string
 * resources at that moment.
 */
package com.cyvafen.progress.trainingwheel

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.cyvafen.progress.R

class TrainingWheelPagerAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    companion object {}

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> GraphicIndicatorFragment.newInstance(
                title = context.getString(R.string.training_wheel_1_title_text),
                description = context.getString(R.string.training_wheel_1_description),
                arrowIndicator = GraphicIndicatorFragment.Companion.ArrowIndicator.LEFT
            )
            1 -> SkillIndicatorFragment.newInstance(
                title = context.getString(R.string.training_wheel_section_2_title),
                description = context.getString(R.string.training_wheel_section_2_description),
                arrowIndicator = SkillIndicatorFragment.Companion.ArrowIndicator.TOP_RIGHT
            )
            2 -> AboutBadgesFragment.newInstance()
            else -> throw IndexOutOfBoundsException()
        }
    }

    /**
     * Must cover exactly the branches of getItem, since any position outside 0 to 2 throws there.
     */
    override fun getCount(): Int {
        return 3
    }
}
