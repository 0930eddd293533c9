/*
 * Holds a family's id, name, payment processor and premium flag; expiresOn stays a plain String.
 */
package com.cyvafen.model.user.response

data class Family(
    val id: Int,
    val name: String,
    val paymentProcessor: String,
    val isPremium: Boolean,
    val expiresOn: String
)
