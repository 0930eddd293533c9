/*
 * Pairs a pregnancy id and expected birthday string with one BabyPhase.
 */
package com.cyvafen.model.tap

data class BabyPhaseResponse(

    val pregnancyId: Int,
    val expectedBirthday: String,

    val phase: BabyPhase
)
