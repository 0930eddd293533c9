package com.cyvafen.analytics.models

import com.cyvafen.model.common.Member
import com.cyvafen.model.common.RoleMember

/**
 * Data model representing family information for analytics tracking.
 *
 * This class captures family-related metadata used for analytics properties.
 *
 * @property role Role of the member.
 * @property relationship Relationship of member with baby.
 * @property babyCount The number of babies in the family.
 * @property membershipPlan The current membership plan (e.g., freemium, premium).
 * @property planStatus The current plan status in relation to the date.
 * @property expiresOn Subscription expiry date.
 */
data class FamilyData(
    val role: RoleMember,
    val relationship: Member,
    val babyCount: Int,
    val membershipPlan: String,
    val planStatus: String? = "",
    val expiresOn: String?,
)
