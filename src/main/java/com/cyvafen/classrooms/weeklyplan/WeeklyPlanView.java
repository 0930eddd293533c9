/*
 * Declares a root View accessor, a render call taking WeeklyPlanUiModel, and clear().
 */
package com.cyvafen.classrooms.weeklyplan;

import android.view.View;

public interface WeeklyPlanView {
    View getViewRoot();

    void updateUi(WeeklyPlanUiModel uiModel);

    void clear();

}
