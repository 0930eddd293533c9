/*
 * Holds a baby's id and age, a skipped flag and a list of IAArea values, which nest skills and
 * then milestones.
 */
package com.cyvafen.model.initialassessment

data class IAData(
    val id: Int,
    val babyId: Int,
    val babyAge: Int,
    val isSkipped: Boolean,
    val areas: List<IAArea>
)
