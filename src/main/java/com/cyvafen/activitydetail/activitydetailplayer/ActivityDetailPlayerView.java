/*
 * Abstracts the player's view layer: it exposes the root view, redraws from player state, applies
 * an action menu, supplies a shareable image string and releases its binding.
 */
package com.cyvafen.activitydetail.activitydetailplayer;

import android.view.View;

import com.cyvafen.activitydetail.activitydetailplayer.state.ActionMenu;
import com.cyvafen.activitydetail.activitydetailplayer.state.ActivityDetailPlayerState;

public interface ActivityDetailPlayerView {
    View getViewRoot();

    void updateCustomUi(ActivityDetailPlayerState state);

    void validatePlayerActions(ActionMenu state);

    String getImageSharable();

    void onBindingDestroy();
}
