/*
 * Holds an account's id, name, avatar string, two premium flags and an expiry date kept as a
 * string.
 */
package com.cyvafen.model.myFamily.response

import androidx.annotation.Keep

@Keep
data class Account(
    val id: Int,
    val name: String,
    val avatar: String,
    val isPremium: Boolean,
    val premiumDay: Boolean,
    val expiresOn: String
)
