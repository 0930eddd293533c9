/*
 * Immutable screen state in which every field has a default, so State() means not loading, no
 * twins, empty names and unknown genders.
 */
package com.cyvafen.onboarding.markasborn

import com.cyvafen.model.common.Gender

data class State(
    val loading: Boolean = false,
    val areTwins: Boolean = false,
    val firstBabyName: String = "",
    val secondBabyName: String = "",
    val firstBabyGender: Gender = Gender.UNKNOWN,
    val secondBabyGender: Gender = Gender.UNKNOWN,
    private val devAge: Int = 0,
    val developmentalAgeInMonths: Int = 0,
    val isPrenatal: Boolean = false,
    private val prenatalWasBorn: Boolean = false
)
