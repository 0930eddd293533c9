package com.cyvafen.model.events.eventvalues

/**
 * Sealed set of three singleton error kinds, each carrying the string value reported for it.
 */
sealed class CyvafenExperienceErrorType(val value: String) {
    object TimeOut: CyvafenExperienceErrorType("timeoutKe")
    object JsonError: CyvafenExperienceErrorType("jsonError")
    object Other: CyvafenExperienceErrorType("other")
}
