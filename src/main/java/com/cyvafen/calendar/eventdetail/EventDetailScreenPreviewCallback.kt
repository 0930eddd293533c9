/*
 * Action callback that ignores every UiAction it receives.
 */
package com.cyvafen.calendar.eventdetail

import com.cyvafen.calendar.eventdetail.state.UiAction

private object EventDetailScreenPreviewCallback : (UiAction) -> Unit {
    override fun invoke(uiAction: UiAction) {}
}
