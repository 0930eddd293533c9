/*
 * Immutable snapshot of the create-baby form: twins toggle, name and gender for each of two
 * babies, age values, and loading, prenatal and bottom-sheet flags.
 */
package com.cyvafen.onboarding.createbaby

import com.cyvafen.model.common.Gender

data class State(
    val loading: Boolean = false,
    val areTwins: Boolean = false,
    val firstBabyName: String = "",
    val secondBabyName: String = "",
    val firstBabyGender: Gender = Gender.UNKNOWN,
    val secondBabyGender: Gender = Gender.UNKNOWN,
    val devAge: Int = 0,
    val developmentalAgeInMonths: Int = 0,
    val isPrenatal: Boolean = false,
    val isFromBottomSheet: Boolean = false
)
