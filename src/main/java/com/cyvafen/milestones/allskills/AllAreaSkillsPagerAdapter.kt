/*
 * Backs the all-skills pager with one AreaSkillsFragment per area. A fixed four-area list sets
 * both the page order and the tab titles, and each title is read from that area's string resource.
 */
package com.cyvafen.milestones.allskills

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.resources

internal class AllAreaSkillsPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment =
        AreaSkillsFragment.newInstance(AREAS[position])

    override fun getCount(): Int = AREAS.size

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(AREAS[position].resources().string)

    companion object {
        // Position indexes this list directly, so getCount must equal its size.
        private val AREAS = listOf(
            CyvafenArea.PHYSICAL,
            CyvafenArea.COGNITIVE,
            CyvafenArea.LINGUISTIC,
            CyvafenArea.SOCIAL_EMOTIONAL
        )
    }
}
