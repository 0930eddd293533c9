/*
 * Sends OnReadClick only while the article is not completed; taps on a completed article are
 * ignored.
 */
package com.cyvafen.articledetail

import com.cyvafen.articledetail.state.UiState

internal class ReadClickAction(
    private val state: UiState,
    private val onUiAction: (UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!state.article!!.completed) {
            onUiAction(UiAction.OnReadClick)
        }
    }
}
