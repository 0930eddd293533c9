/*
 * Contract for the activity screen's data: an activity's detail and pending milestones, saving
 * milestones, and unlocking or completing an activity. Each Single answers one request, while
 * getMilestoneObserver is an ongoing stream of saves.
 */
package com.cyvafen.dap.activity.data;

import com.cyvafen.model.activity.ActivityDetailResponse;
import com.cyvafen.model.activity.MilestoneResponse;
import com.cyvafen.model.activity.shareunlock.ShareUnlockBody;
import com.cyvafen.model.activity.shareunlock.ShareUnlockResponse;
import com.cyvafen.model.common.MessageCodeResponse;
import com.cyvafen.model.milestones.body.MilestoneBody;
import com.cyvafen.model.milestones.response.SaveResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface IActivityRepo {
    /** Each milestone save that succeeded. */
    Observable<SaveResponse> getMilestoneObserver();

    /** Confirms the share that unlocks an activity. */
    Single<MessageCodeResponse> confirmUnlock(String shareToken);

    /** Marks the activity done once its milestones were saved. */
    Single<MessageCodeResponse> markActivityComplete(MilestoneBody body, SaveResponse saveResponse);

    /**
     * activityId selects the activity, and the Single emits one detail response or an error.
     */
    Single<ActivityDetailResponse> getDetail(int activityId);
    Single<SaveResponse> saveMilestone(MilestoneBody body);
    Single<ShareUnlockResponse> unlockActivity(ShareUnlockBody body);
    /**
     * Shares its name with the two-argument form above but takes only the milestone body, with no
     * earlier SaveResponse to pass along.
     */
    Single<MessageCodeResponse> markActivityComplete(MilestoneBody body);
    Single<MilestoneResponse> getPendingMilestoneByActivity(int activityId);
}
