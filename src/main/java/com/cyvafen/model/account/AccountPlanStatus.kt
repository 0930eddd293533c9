/*
 * Immutable snapshot of an account's subscription state, whose nullable fields may be absent;
 * because it is Serializable, its nested ClassroomsData must be Serializable too.
 */
package com.cyvafen.model.account

import java.io.Serializable

data class AccountPlanStatus(
    val isPremium: Boolean,
    val plan: String,
    val expirationDate: String?,
    val renewalDate: String?,
    val paymentProcessor: String?,
    val premiumDay: Boolean?,
    val isOnHold: Boolean,
    val isOnGracePeriod: Boolean,
    val status: String,
    val skuType: String?,
    val classroomsData: ClassroomsData?
): Serializable
