/*
 * Callback contract that receives either a milestone list, a save-success message, or an
 * argument-free error signal.
 */
package com.cyvafen.activitydetail.milestones;

import com.cyvafen.model.activity.v4.ActivityDetail;

import java.util.List;

public interface MarkMilestonesView {

    void listMilestoneResult(List<ActivityDetail.Activity.Milestone> activityPlayerMilestonesList);

    void saveMilestoneSuccess(String message);

    void showErrorToast();
}
