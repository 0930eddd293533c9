/*
 * Collects a baby's name, gender, birthday, family and weeks before birth, with an optional avatar
 * file.
 */
package com.cyvafen.model.babies

import com.cyvafen.model.common.Gender
import java.io.File
import java.io.Serializable
import java.util.Calendar

data class BabyBodyTemp(
    val name: String,
    val lastName: String,
    val gender: Gender,
    val birthday: Calendar,
    val familyId: Int,
    val weeksBeforeBirth: Int,
    val avatar: File? = null,
    var expectedBabyId: Int = 0,
    var source: String = ""
) : Serializable
