/*
 * Immutable baby record of nine non-null fields; equals, hashCode and copy cover all of them.
 */
package com.cyvafen.model.onboarding

data class BabyData(
        val id: Int,
        val name: String,
        val lastName: String,
        val gender: String,
        val weeksBeforeBirth: Int,
        val cyvafenId: Int,
        val centerId: Int,
        val calendarClientId: Int,
        val calendarGroupId: String
)
