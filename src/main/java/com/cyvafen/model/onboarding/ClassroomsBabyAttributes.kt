/*
 * Ties a baby to an organization and center; all eight fields are required and non-null.
 */
package com.cyvafen.model.onboarding

data class ClassroomsBabyAttributes(
        val classroomsBabyId: Int,
        val organizationName: String,
        val organizationId: Int,
        val status: String,
        val babyId: Int,
        val token: String,
        val centerName: String,
        val centerId: Int
)
