/*
 * Lays out the read, favorite and share buttons. It passes in the article's current flags and
 * wraps each click in an action object that decides which UiAction to send.
 */
package com.cyvafen.articledetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvafen.articledetail.components.ContentActions
import com.cyvafen.articledetail.state.UiState

internal class ContentActionsItem(
    private val state: UiState,
    private val onUiAction: (UiAction) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The action objects are rebuilt on every recomposition. Each one reads state.article when
        // it is clicked, not when it is built. ShareClickAction takes its two arguments in the
        // reverse order from the other two actions.
        ContentActions(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 75.dp, vertical = 0.dp),
            isRead = state.article!!.completed,
            isFavorite = state.article!!.faved,
            onReadClick = ReadClickAction(state, onUiAction),
            onFavoriteClick = FavoriteClickAction(state, onUiAction),
            onShareClick = ShareClickAction(onUiAction, state)
        )
    }
}
