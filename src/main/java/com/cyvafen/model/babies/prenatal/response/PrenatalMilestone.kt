/*
 * Holds one prenatal milestone with its week bounds and a yes-or-no answer.
 */
package com.cyvafen.model.babies.prenatal.response

data class PrenatalMilestone(
    val id: Int,
    val weekRange: String,
    val minWeek: Int,
    val maxWeek: Int,
    val nameLocale: String,
    val description: String,
    val answer: Boolean
)
