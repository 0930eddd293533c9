/*
 * Describes the edits a baby screen can request: saving a baby's details with an optional avatar
 * file, or deleting a baby by id.
 */
package com.cyvafen.interactors.baby

import java.io.File
import java.util.Calendar

sealed class EditBabyAction {
    data class SaveAction(
        val babyId: Int,
        val name: String,
        val lastname: String,
        val gender: String,
        val wog: Int,
        val birthday: Calendar,
        val avatar: File?,
        val expectedBabyId: Int? = null
    ) : EditBabyAction()

    data class DeleteAction(val babyId: Int) : EditBabyAction()
}
