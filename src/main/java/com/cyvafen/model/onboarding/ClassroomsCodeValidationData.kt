package com.cyvafen.model.onboarding

/**
 * Data model holding the details returned when a classroom code is validated.
 */
data class ClassroomsCodeValidationData(
    val name: String,
    val groupName: String,
    val centerName: String,
    val organizationName: String,
    val logo: String
)
