/*
 * Callbacks the change-activity presenter drives to update the screen: an error, a list of
 * activities, a header built from a suggestion lookup, and the result of a change.
 */
package com.cyvafen.dap.changeactivity;

import com.cyvafen.model.dap.changeactivity.ChangeActivityResponse;
import com.cyvafen.model.dap.suggestion.Activity;

import java.util.List;

public interface ChangeView {

    void showErrorMessage();
    void showActivities(List<Activity> completedActivitiesList);
    void showHeader(ChangePresenter.SuggestionLookupResult result);
    void setChangeActivity(ChangeActivityResponse changeActivityResponse);

    /**
     * Implemented by whoever handles a chosen action, which is passed in only as an int id.
     */
    interface Listener {
        void actionSelected(int actionId);
    }
}
