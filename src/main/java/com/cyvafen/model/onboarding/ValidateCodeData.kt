package com.cyvafen.model.onboarding

/**
 * Class To obtain info from validate code
 */
data class ValidateCodeData(
    val group: ClassroomsGroup,
    val center: ClassroomsCenter,
    val organization: ClassroomsOrganization,
    val logo: String
)
