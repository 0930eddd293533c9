/*
 * Immutable, serializable value holding a baby's ids, name, age and gender; only iaId may be null.
 */
package com.cyvafen.navigation.model.initialassessment

import com.cyvafen.model.common.Gender

import java.io.Serializable

data class Baby(
    val babyId: Int,
    val iaId: Int?,
    val babyName: String,
    val age: Int,
    val gender: Gender
) : Serializable
