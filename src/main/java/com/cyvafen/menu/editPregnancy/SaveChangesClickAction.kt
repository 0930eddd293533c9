/*
 * Sends OnSaveChangesClicked with the babyData of the uiState captured at construction.
 */
package com.cyvafen.menu.editPregnancy

internal class SaveChangesClickAction(
    private val uiAction: (UiAction) -> Unit,
    private val uiState: UiState
) : () -> Unit {
    override fun invoke() = uiAction(UiAction.OnSaveChangesClicked(uiState.babyData))
}
