/*
 * Pairs a private baby id with that baby's mutable list of interests.
 */
package com.cyvafen.initialassessment.skillhome

import com.cyvafen.model.healthinterests.Interest

data class SkillInterest(
    private val babyId: Int,
    val interest: MutableList<Interest>
)
