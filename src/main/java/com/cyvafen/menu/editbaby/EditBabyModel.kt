/*
 * Holds a baby's editable fields as one Serializable value, with a nullable expectedBabyId.
 */
package com.cyvafen.menu.editbaby

import java.io.Serializable

data class EditBabyModel(
    val id: Int,
    val name: String,
    val lastname: String,
    val gender: String,
    val avatar: String,
    val birthday: String,
    val weeksBeforeBirth: Int,
    val expectedBabyId: Int?
) : Serializable
