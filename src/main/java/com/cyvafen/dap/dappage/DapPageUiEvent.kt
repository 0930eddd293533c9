/*
 * Defines the closed set of taps on the page, each carrying the ids its handler needs; new,
 * previous and change also carry the tapped row's adapter position.
 */
package com.cyvafen.dap.dappage

import com.cyvafen.model.common.CyvafenArea

sealed class DapPageUiEvent {
    data class RateActivityBtnPressed(
        val instanceId: Int,
        val activityId: Int,
        val imageUrl: String
    ) : DapPageUiEvent()

    data class NewActivityBtnPressed(
        val instanceId: Int,
        val activityId: Int,
        val adapterPosition: Int
    ) : DapPageUiEvent()

    data class PreviousActivityBtnPressed(
        val instanceId: Int,
        val activityId: Int,
        val adapterPosition: Int
    ) : DapPageUiEvent()

    /**
     * Only the change event carries the area, alongside the ids and row position.
     */
    data class ChangeActivityBtnPressed(
        val instanceId: Int,
        val activityId: Int,
        val area: CyvafenArea,
        val adapterPosition: Int
    ) : DapPageUiEvent()

    data class ActivityCommentsBtnPressed(
        val activityId: Int
    ) : DapPageUiEvent()
}
