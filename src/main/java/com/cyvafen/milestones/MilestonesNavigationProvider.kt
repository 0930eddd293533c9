/*
 * Answers the milestones navigation requests by building a fresh fragment for each one: the home
 * screen, the update screen or the premium dialog. Each method passes its single argument straight
 * through to that fragment's newInstance factory and keeps no state.
 */
package com.cyvafen.milestones

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.cyvafen.milestones.home.MilestoneHomeFragment
import com.cyvafen.milestones.update.UpdateMilestonesFragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IMilestonesNavigationProvider

class MilestonesNavigationProvider: IMilestonesNavigationProvider {
    override fun provideMilestonesHomeFragment(source: Source): Fragment {
        return MilestoneHomeFragment.newInstance(source)
    }

    override fun provideUpdateMilestonesFragment(isUpdate: Boolean): Fragment {
        return UpdateMilestonesFragment.newInstance(isUpdate)
    }

    override fun provideGoPremiumDialog(source: Source): DialogFragment {
        return GoPremiumDialog.newInstance(source)
    }
}
