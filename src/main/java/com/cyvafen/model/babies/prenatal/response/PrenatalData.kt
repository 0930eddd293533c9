/*
 * Only expectedBaby is required; dueWeeks and ageInWeeks default to null, changeAge to false.
 */
package com.cyvafen.model.babies.prenatal.response

data class PrenatalData(
    val expectedBaby: ExpectedPrenatalBaby,
    val dueWeeks: Int? = null,
    val ageInWeeks: Int? = null,
    val changeAge: Boolean = false
)
