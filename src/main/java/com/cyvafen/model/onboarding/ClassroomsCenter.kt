/*
 * Center record in which calendarGroupId is a String, though calendarClientId is an Int.
 */
package com.cyvafen.model.onboarding

data class ClassroomsCenter(
        val id: Int,
        val name: String,
        val externalId: String,
        val organizationId: Int,
        val locale: String,
        val calendarClientId: Int,
        val calendarGroupId: String
) {
}
