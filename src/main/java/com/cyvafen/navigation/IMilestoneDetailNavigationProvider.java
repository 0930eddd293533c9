/*
 * Supplies the milestone detail fragment from the milestone's id, name and area, the source that
 * opened it, a colour id and whether it is new.
 */
package com.cyvafen.navigation;

import androidx.fragment.app.Fragment;

import com.cyvafen.model.common.CyvafenArea;
import com.cyvafen.model.events.eventvalues.Source;

public interface IMilestoneDetailNavigationProvider {
    Fragment milestoneDetailFragment(int milestoneId, String milestoneName, CyvafenArea cyvafenArea, Source source, int colorId, boolean isNewMilestone);
}
