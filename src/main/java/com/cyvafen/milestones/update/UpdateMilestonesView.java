/*
 * Contract for the milestone update screen: exposes its root view, shows an error, draws the
 * pending skills and asks for the milestone count.
 */
package com.cyvafen.milestones.update;

import android.view.View;

import com.cyvafen.model.milestones.response.Skill;

import java.util.List;

public interface UpdateMilestonesView {
    View getViewRoot();
    void showError();
    void drawPendingMilestonesList(List<Skill> skills);
    void retrieveMilestonesCount();
}
