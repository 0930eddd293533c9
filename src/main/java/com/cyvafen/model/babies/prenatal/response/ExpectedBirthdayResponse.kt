/*
 * Pairs two week counts, dueWeeks and ageInWeeks, as plain integers without range checks.
 */
package com.cyvafen.model.babies.prenatal.response

data class ExpectedBirthdayResponse(
    val dueWeeks: Int,
    val ageInWeeks: Int
)
