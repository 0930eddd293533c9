/*
 * Contract for progress Fragments keyed by an Int skill id. The general progress screen takes a
 * nullable skill, title and source, plus a required autoClose flag.
 */
package com.cyvafen.navigation

import androidx.fragment.app.Fragment
import com.cyvafen.model.events.eventvalues.Source

interface IProgressNavigationProvider {
    fun provideSkillMilestonesFragment(skillId: Int): Fragment

    fun provideSkillGraphFragment(skillId: Int): Fragment

    fun provideProgressFragment(
        skillId: Int?,
        title: String?,
        source: Source?,
        autoClose: Boolean
    ): Fragment

    fun provideInfographicFragment(): Fragment
}
