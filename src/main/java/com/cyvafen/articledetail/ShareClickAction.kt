/*
 * Emits OnShareClick with the article id, read at tap time; article must be non-null.
 */
package com.cyvafen.articledetail

import com.cyvafen.articledetail.state.UiState

internal class ShareClickAction(
    private val onUiAction: (UiAction) -> Unit,
    private val state: UiState
) : () -> Unit {
    override fun invoke() {
        onUiAction(
            UiAction.OnShareClick(state.article!!.id)
        )
    }
}
