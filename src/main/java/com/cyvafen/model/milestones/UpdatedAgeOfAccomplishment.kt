/*
 * Holds an Int code, a milestoneId typed as String, and ageAoaWeek and ageAoaMonth.
 */
package com.cyvafen.model.milestones

data class UpdatedAgeOfAccomplishment(
    val code: Int,
    val milestoneId :String,
    val ageAoaWeek: Int,
    val ageAoaMonth: Int
)
