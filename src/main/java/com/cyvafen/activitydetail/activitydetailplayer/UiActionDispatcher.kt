/*
 * Lets action producers hold a plain (UiAction) -> Unit instead of the fragment type; each call is
 * passed on at once, with no queueing.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction

/**
 * Forwards UI actions to the fragment's dispatchUiAction
 */
internal class UiActionDispatcher(private val fragment: ActivityDetailPlayerFragment) :
    (UiAction) -> Unit {

    override fun invoke(action: UiAction) {
        fragment.dispatchUiAction(action)
    }
}
