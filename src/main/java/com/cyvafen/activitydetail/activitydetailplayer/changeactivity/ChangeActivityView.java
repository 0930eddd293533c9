/*
 * Contract for a view that exposes its root View and redraws its custom parts from player state.
 */
package com.cyvafen.activitydetail.activitydetailplayer.changeactivity;

import android.view.View;

import com.cyvafen.activitydetail.activitydetailplayer.state.ActivityDetailPlayerState;

public interface ChangeActivityView {
    View getViewRoot();

    void updateCustomUi(ActivityDetailPlayerState state);
}
