package com.cyvafen.milestonedetail

import androidx.fragment.app.Fragment
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IMilestoneDetailNavigationProvider

internal class MilestoneDetailNavigationProvider : IMilestoneDetailNavigationProvider {

    /**
     * Only the area's id reaches the fragment, not the CyvafenArea itself. The other arguments pass
     * through unchanged.
     */
    override fun milestoneDetailFragment(
        babyId: Int,
        milestoneName: String,
        area: CyvafenArea,
        source: Source,
        position: Int,
        shouldTrackEvent: Boolean
    ): Fragment =
        MilestoneDetailFragment.newInstance(
            babyId,
            milestoneName,
            area.id,
            source,
            position,
            shouldTrackEvent
        )

}
