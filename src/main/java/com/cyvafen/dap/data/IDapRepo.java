package com.cyvafen.dap.data;

import com.cyvafen.api.CyvafenDataResponse;
import com.cyvafen.dap.model.DapPlan;
import com.cyvafen.model.dap.changeactivity.ChangeActivityResponse;
import com.cyvafen.model.dap.suggestion.SuggestionResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface IDapRepo {
    /**
     * An Observable, so unlike the Single calls it may emit many times.
     */
    Observable<DapPlan> dapPlanChanges();
    Single<CyvafenDataResponse<SuggestionResponse>> getSuggestion(int babyId, String language);
    /**
     * extraComment is a free-text addition to reasonId.
     */
    Single<ChangeActivityResponse> postChangeActivity(int activityId, int reasonId, String extraComment);

    /** The activity each successful change brings. */
    Observable<ChangeActivityResponse> changeItemDap();

    /** Locks, in the plan on screen, every activity that was not unlocked with a vida. */
    void lockAllNotVidasUnlockedActivities();

    /** Unlocks the activity in the plan on screen. */
    void unlockActivity(int activityId);
}
