/*
 * Carries one routine entry whose id, timestamps and subtype details may each be null.
 */
package com.cyvafen.model.track.v2

data class RoutinesEntryResponse(
    val healthCheckId: Int?,
    val startedAt: String?,
    val endedAt: String?,
    val routineSubTypeDetails: String?
)
