/*
 * Contract for a screen that exposes its root view and draws a ClassroomsDapState.
 */
package com.cyvafen.classrooms.dap.plan;

import android.view.View;

import com.cyvafen.classrooms.dap.plan.state.ClassroomsDapState;

public interface ClassroomsDapView {

    View getViewRoot();

    void render(ClassroomsDapState state);
}
