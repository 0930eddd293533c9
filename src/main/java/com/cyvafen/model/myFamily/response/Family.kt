/*
 * Describes one family: its id, name, member count, plan type, an ownership flag, admin, primary
 * caregiver and caregiver code strings, and its Membership.
 */
package com.cyvafen.model.myFamily.response

import androidx.annotation.Keep

@Keep
data class Family(
    val id: Int,
    val name: String,
    val members: Int,
    val planType: String,
    val selfOwner: Boolean,
    val adminCode: String,
    val primaryCaregiverCode: String,
    val caregiverCode: String,
    val membership: Membership
)
