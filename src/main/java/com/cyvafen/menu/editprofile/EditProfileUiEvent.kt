/*
 * Holds the form's values for one save, passed through the email check, the confirmation dialog
 * and saveData.
 */
package com.cyvafen.menu.editprofile

import java.io.File

sealed class EditProfileUiEvent {

    data class SaveUiEvent(
            val name: String,
            val lastname: String,
            val birthday: String,
            val avatar: File?,
            val email: String,
            val relationship: Int
    ) : EditProfileUiEvent()
}
