package com.cyvafen.model.onboarding

/**
 * Data class holding the details of a classroom join confirmation.
 */
data class ClassroomsJoinConfirmationData(
    val name: String,
    val centerName: String,
    val organizationName: String,
    val status: String
)
