/*
 * Holds two integers, ageAoaWeek and ageAoaMonth, with no other fields or logic.
 */
package com.cyvafen.model.milestones

data class MarkMilestoneDoneResponse(
    val ageAoaWeek: Int,
    val ageAoaMonth: Int
)
