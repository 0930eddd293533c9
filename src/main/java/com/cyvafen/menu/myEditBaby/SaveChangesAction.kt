/*
 * Sends OnSaveChangesClicked with babyData from the UiState given at construction, not from any
 * later state.
 */
package com.cyvafen.menu.myEditBaby

class SaveChangesAction(private val uiAction: (UiAction) -> Unit, private val uiState: UiState): ()-> Unit {
    override fun invoke() = uiAction(UiAction.OnSaveChangesClicked(uiState.babyData))

}
