/*
 * Groups premium status, subscription type and locale with the nested classroom attributes.
 */
package com.cyvafen.model.onboarding

data class AccountInformation(
        val classroomsBabyAttributes: ClassroomsBabyAttributes,
        val isPremium: Boolean,
        val subscriptionType: String,
        val locale: String
)
