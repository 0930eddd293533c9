/*
 * Immutable data holder for one classroom group, mixing integer and string identifiers.
 */
package com.cyvafen.model.onboarding

data class ClassroomsGroup(
    val id: Int,
    val name: String,
    val externalId: String,
    val centerId: String,
    val calendarClientId: Int,
    val calendarGroupId: String,
    val publicId: String
)
