/*
 * Immutable account record: id, name, avatar, token and two premium flags.
 */
package com.cyvafen.model.families

data class CreateFamilyAccount(
    val id: Int,
    val name: String,
    val avatar: String,
    val token: String,
    val isPremium: Boolean,
    val premiumDay: Boolean
)
