/*
 * Carries a user's name, lastname, relationship, gender and email; only email may be null.
 */
package com.cyvafen.model.user

data class UserUpdateBodyV2(
    val name: String,
    val lastname: String,
    val relationship: Int,
    val gender: String,
    val email: String?
)
