/*
 * Contract for a list screen: its root view, a full clear, removal of one item by position, and
 * rendering of a ClassroomsDailyState.
 */
package com.cyvafen.classrooms.dap.plan.daily;

import android.view.View;

import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyState;

public interface ClassroomsDailyView {

    View getViewRoot();

    void clear();

    void removeItemAt(int position);

    void render(ClassroomsDailyState state);
}
