/*
 * Pairs a pregnancy's id and expected birthday, kept as a String, with one PregnancyPhase.
 */
package com.cyvafen.model.babies.prenatal.response

data class PregnancyPhaseResponse(
    val pregnancyId: Int,
    val expectedBirthday: String,
    val phase: PregnancyPhase
)
