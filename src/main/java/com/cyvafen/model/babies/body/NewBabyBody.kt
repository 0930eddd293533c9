/*
 * Serializable data for a new baby; avatar defaults to null and expectedBabyId to zero.
 */
package com.cyvafen.model.babies.body

import java.io.File
import java.io.Serializable

data class NewBabyBody(
    val name: String,
    val lastName: String,
    val gender: String,
    val birthday: String,
    val familyId: Int,
    val weeksBeforeBirth: Int,
    val avatar: File? = null,
    val expectedBabyId: Int = 0
) : Serializable
