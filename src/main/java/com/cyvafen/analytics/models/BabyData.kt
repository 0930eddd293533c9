/*
 * Holds one baby's identity, gender, optional birthday and developmental age for analytics.
 */
package com.cyvafen.analytics.models

import com.cyvafen.model.common.Gender

data class BabyData(
    val id: Int,
    val name: String,
    val gender: Gender,
    val birthday: String?,
    val developmentalAgeInMonths: Int,
    val pendingInitialAssessment: Boolean,
)
