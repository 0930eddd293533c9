package com.cyvafen.dap.data;

import com.cyvafen.api.CyvafenDataResponse;
import com.cyvafen.dap.model.DapPlan;
import com.cyvafen.model.dap.changeactivity.ChangeActivityResponse;
import com.cyvafen.model.dap.previousplan.Data;
import com.cyvafen.model.dap.suggestion.SuggestionResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface IDapRepo {
    /**
     * An Observable, so unlike the Single calls it may emit many times.
     */
    Observable<DapPlan> dapPlanChanges();

    /**
     * Loads today's plan (a null planId) or the past plan planId, and emits it to dapPlanChanges
     * with the day daySelector picks to open.
     */
    void loadPlan(Integer planId, DapDaySelector daySelector);

    /** Page page of the past plans, perPage plans a page; a past plan's id is its page. */
    Single<CyvafenDataResponse<Data>> getPreviousPlan(int page, int perPage);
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
