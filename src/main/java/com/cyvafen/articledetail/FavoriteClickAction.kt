/*
 * Routes a favorite tap. A user without favorite rights who tries to add a favorite goes to
 * premium; every other tap, including un-favoriting, sends OnFavoriteClick.
 */
package com.cyvafen.articledetail

import com.cyvafen.articledetail.state.UiState

internal class FavoriteClickAction(
    private val state: UiState,
    private val onUiAction: (UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!state.canMarkAsFavorite && !state.article!!.faved) {
            onUiAction(UiAction.OpenPremiumProcess)
        } else {
            onUiAction(UiAction.OnFavoriteClick(state.article!!.id, state.article!!.faved))
        }
    }
}
