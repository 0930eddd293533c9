/*
 * Lists the states the presenter's attach and save flow can reach; handleResult turns each one
 * into a single view call. SaveSuccessUiModel also carries the relationship that gets stored in
 * preferences.
 */
package com.cyvafen.menu.editprofile

import com.cyvafen.model.user.response.User

sealed class EditProfileUiModel {
    object Idle : EditProfileUiModel()
    data class SaveSuccessUiModel(
            val user: User,
            val relationship: Int
    ) : EditProfileUiModel()
    data class SaveFailedUiModel(val e: Throwable) : EditProfileUiModel()
    data class UpdateEmailFailedUiModel(val error: String) : EditProfileUiModel()
    object SavingUiModel : EditProfileUiModel()
    object LogOut : EditProfileUiModel()
}
