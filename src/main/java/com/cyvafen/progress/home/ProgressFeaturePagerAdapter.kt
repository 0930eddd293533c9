/*
 * Builds the tabs of a progress screen as a fixed list of fragment and title pairs: an overview
 * page, a milestones page obtained from the navigation provider, and, when the skills flag is on,
 * a roadmap page appended last. The pages are created once when the adapter is constructed. The
 * pager then reads the fragment, the page count and the title from that same list by position, so
 * all three always agree.
 */
package com.cyvafen.progress.home

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cyvafen.common.experiments.ProgressFeatureFlags
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IMilestonesNavigationProvider
import com.cyvafen.progress.R
import com.cyvafen.progress.overview.OverviewFragment

class ProgressFeaturePagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    @Suppress("UNUSED_PARAMETER") private val featureId: Int,
    @Suppress("UNUSED_PARAMETER") private val featureName: String,
    milestonesNavProvider: IMilestonesNavigationProvider,
    progressFeatureFlags: ProgressFeatureFlags,
    source: Source?
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    data class Page(val fragment: Fragment, @StringRes val title: Int)

    /**
     * List order fixes tab positions: overview is 0 and milestones is 1. A null source falls back
     * to a different default per page, PROGRESS for overview and MILESTONES for milestones.
     */
    private val pages: MutableList<Page> = mutableListOf(
        Page(OverviewFragment.newInstance(source ?: Source.PROGRESS), R.string.overview),
        Page(milestonesNavProvider.provideMilestonesHomeFragment(source ?: Source.MILESTONES), R.string.milestones)
    )

    init {
        /**
         * The flag is read only in init, so changing it later does not change this adapter's page
         * count; roadmap becomes position 2 when present.
         */
        if (progressFeatureFlags.skillsTabEnabled()) {
            pages.add(Page(ProgressHomeFragment.newInstance(), R.string.roadmap))
        }
    }

    override fun getItem(position: Int): Fragment {
        return pages[position].fragment
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(pages[position].title)
    }
}
