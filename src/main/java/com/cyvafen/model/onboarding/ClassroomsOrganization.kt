/*
 * Immutable organization record whose avatar and Stripe customer fields are nullable, while
 * calendar identifiers are required.
 */
package com.cyvafen.model.onboarding

data class ClassroomsOrganization(
    val id: Int,
    val name: String,
    val avatarFileName: String?,
    val avatarFileSize: String?,
    val stripeCustomerId: String?,
    val calendarClientId: Int,
    val calendarGroupId: String
)
