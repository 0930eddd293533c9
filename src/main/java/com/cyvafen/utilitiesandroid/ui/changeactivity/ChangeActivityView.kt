/*
 * Sets what the dialog needs from its view: a root view, and redrawing from player state.
 */
package com.cyvafen.utilitiesandroid.ui.changeactivity

import com.cyvafen.activitydetail.activitydetailplayer.state.ActivityDetailPlayerState
import android.view.View

interface ChangeActivityView {
    val viewRoot: View

    fun updateCustomUi(state: ActivityDetailPlayerState)
}
