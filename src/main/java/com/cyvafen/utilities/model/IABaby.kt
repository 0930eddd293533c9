/*
 * Serializable value holding one baby's id, nullable iaId, name, age and gender.
 */
package com.cyvafen.utilities.model

import com.cyvafen.model.common.Gender
import java.io.Serializable

data class IABaby(
    val babyId: Int,
    val iaId: Int?,
    val babyName: String,
    val age: Int,
    val gender: Gender,
) : Serializable
