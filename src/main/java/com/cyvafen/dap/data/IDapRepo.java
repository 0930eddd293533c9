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
}
