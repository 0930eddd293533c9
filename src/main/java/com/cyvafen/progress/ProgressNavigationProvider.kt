/*
 * Maps IProgressNavigationProvider requests onto concrete progress fragments. Each method
 * delegates to that fragment's newInstance factory and passes its arguments through unchanged, so
 * callers depend only on the interface and never on the fragment classes.
 */
package com.cyvafen.progress

import androidx.fragment.app.Fragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IProgressNavigationProvider
import com.cyvafen.progress.chart.ChartSkillFragment
import com.cyvafen.progress.home.ProgressFragment
import com.cyvafen.progress.infographic.InfographicFragment
import com.cyvafen.progress.milestones.SkillMilestonesFragment

class ProgressNavigationProvider : IProgressNavigationProvider {

    /**
     * All four arguments go straight to ProgressFragment in the same order, and no defaults are
     * applied here.
     */
    override fun provideProgressFragment(
        showProgressPage: Int?,
        objectsFeatureSelected: String?,
        source: Source?,
        showMilestonesProgress: Boolean
    ): Fragment = ProgressFragment.newInstance(showProgressPage, objectsFeatureSelected, source, showMilestonesProgress)

    override fun provideSkillGraphFragment(skillId: Int): Fragment = ChartSkillFragment.newInstance(skillId)

    override fun provideSkillMilestonesFragment(skillId: Int): Fragment = SkillMilestonesFragment.newInstance(skillId)

    override fun provideInfographicFragment(): Fragment = InfographicFragment.newInstance()
}
