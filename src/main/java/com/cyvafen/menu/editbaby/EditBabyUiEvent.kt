/*
 * Models the two actions of baby editing: a save carrying the edited fields, with the birthday as
 * a Calendar and an optional avatar File, or a delete by id.
 */
package com.cyvafen.menu.editbaby

import java.io.File
import java.util.Calendar

sealed class EditBabyUiEvent {
    data class SaveUiEvent(
        val babyId: Int,
        val name: String,
        val lastname: String,
        val gender: String,
        val wog: Int,
        val birthday: Calendar,
        val avatar: File?,
        val expectedBabyId: Int?
    ) : EditBabyUiEvent()

    data class DeleteUiEvent(
        val babyId: Int
    ) : EditBabyUiEvent()
}
