/*
 * Immutable record of a family's id, name, payment processor, premium flag, plan and expiry text.
 */
package com.cyvafen.model.user.response

data class MyFamily(
    val id: Int,
    val name: String,
    val paymentProcessor: String,
    val isPremium: Boolean,
    val membershipPlan: String,
    val expiresOn: String
)
