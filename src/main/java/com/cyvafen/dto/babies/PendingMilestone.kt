/*
 * Immutable record of one milestone with a week span and a boolean answer.
 */
package com.cyvafen.dto.babies

data class PendingMilestone(
    val id: Int,
    val weekRange: String,
    val minWeek: Int,
    val maxWeek: Int,
    val nameLocale: String,
    val description: String,
    val answer: Boolean,
)
