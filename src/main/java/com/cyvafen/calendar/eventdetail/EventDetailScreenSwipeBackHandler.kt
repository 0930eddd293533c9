/*
 * Turns horizontal drag deltas into back navigation: any single delta above 50 sends
 * UiAction.OnBackClick. Each call is judged alone, with no accumulation across events.
 */
package com.cyvafen.calendar.eventdetail

import androidx.compose.ui.input.pointer.PointerInputChange
import com.cyvafen.calendar.eventdetail.state.UiAction

private class EventDetailScreenSwipeBackHandler(private val onUiAction: (UiAction) -> Unit) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        if (dragAmount > 50f) {
            onUiAction(UiAction.OnBackClick)
        }
    }
}
