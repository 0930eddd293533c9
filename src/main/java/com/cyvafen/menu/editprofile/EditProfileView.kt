/*
 * Screen contract driven by the presenter, with one call per UI model. The idle and failed renders
 * take the full stored profile so the form can be refilled, and errorRes is a string resource id.
 * renderChangeEmailConfirmationDialog receives the pending save event unchanged.
 */
package com.cyvafen.menu.editprofile

import com.cyvafen.model.common.Gender
import java.util.Calendar

interface EditProfileView {

    fun renderIdleState(
            name: String,
            lastname: String,
            birthday: Calendar,
            avatar: String?,
            gender: Gender?,
            email: String,
            relationship: Int
    )
    fun renderSaveFailedState(
            name: String,
            lastname: String,
            birthday: Calendar,
            avatar: String?,
            gender: Gender?,
            email: String,
            relationship: Int,
            errorRes: Int
    )
    fun renderSaveSuccessState()
    fun renderUpdateEmailFailedState(error: String)
    fun renderSavingState()
    fun logOutUser()
    fun renderChangeEmailConfirmationDialog(data: EditProfileUiEvent.SaveUiEvent)
}
