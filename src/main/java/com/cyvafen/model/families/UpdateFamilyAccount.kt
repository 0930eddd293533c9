/*
 * Immutable record of an account's required id, name and avatar, nested in UpdateFamilyData.
 */
package com.cyvafen.model.families

data class UpdateFamilyAccount(
    val id: Int,
    val name: String,
    val avatar: String
)
