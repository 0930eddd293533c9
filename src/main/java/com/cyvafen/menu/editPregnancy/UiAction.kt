/*
 * Closed set of events that this package's adapters build and pass to uiAction, so a when over
 * UiAction needs no else branch.
 */
package com.cyvafen.menu.editPregnancy

import android.net.Uri

import com.cyvafen.model.myFamily.BabyData

sealed class UiAction {
    data object OnClearBabyName : UiAction()

    /**
     * uri is nullable, so handlers must cover the no-image case.
     */
    data class OnAvatarTaken(val uri: Uri?) : UiAction()
    data class OnEditBabyName(val babyName: String) : UiAction()
    data class OnGenderSelected(val gender: String) : UiAction()
    data class OnBirthdaySelected(val date: String) : UiAction()
    data class OnSaveChangesClicked(val babyData: BabyData) : UiAction()

    data object OnChangeBabyProfile : UiAction()

    data class OnDeleteBabyClicked(val showDialog: Boolean) : UiAction()
}
