/*
 * Immutable form values: loading and twin flags, two babies' names and genders, and age values;
 * every field has a default, so State() is a blank form.
 */
package com.cyvafen.onboarding.addbaby

import com.cyvafen.model.common.Gender

data class State(
    val loading: Boolean = false,
    val areTwins: Boolean = false,
    val firstBabyName: String = "",
    val secondBabyName: String = "",
    val firstBabyGender: Gender = Gender.UNKNOWN,
    private val secondBabyGender: Gender = Gender.UNKNOWN,
    private val devAge: Int = 0,
    val developmentalAgeInMonths: Int = 0,
    private val isPrenatal: Boolean = false
)
