/*
 * Callbacks a presenter uses to drive an activity screen: a milestone click stream, milestone save
 * results, generic responses, a completion signal and error display.
 */
package com.cyvafen.dap.activity;

import com.cyvafen.model.milestones.body.MilestoneBody;
import com.cyvafen.model.milestones.response.SaveResponse;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

public interface ActivityView {
    Observable<Unit> getMilestoneClickObserver();

    void milestoneClicks();

    void dopamineProcess(MilestoneBody requestBody, SaveResponse response);

    void response(Object data);

    void successActivityComplete();

    void showErrorMessage();
}
