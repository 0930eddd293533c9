/*
 * Sealed set of edit-baby screen actions, so a when over them can be exhaustive; the wrapper
 * classes here build them for a (UiAction) -> Unit receiver.
 */
package com.cyvafen.menu.myEditBaby

import android.net.Uri

import com.cyvafen.model.myFamily.BabyData

sealed class UiAction {
    /**
     * uri is nullable, so this action may carry no image.
     */
    data class OnAvatarTaken(val uri: Uri?) : UiAction()
    data class OnGenderSelected(val gender: String) : UiAction()
    data class OnWeeksOfGestationSelected(val weeks: Int) : UiAction()
    data class OnBirthdaySelected(val date: String) : UiAction()
    data class OnEditBabyName(val babyName: String) : UiAction()
    data object OnClearBabyName : UiAction()
    data class OnSaveChangesClicked(val babyData: BabyData) : UiAction()
    data class OnDeleteBabyClicked(val showDialog: Boolean) : UiAction()
    data object OnChangeBabyProfile : UiAction()
}
