/*
 * Bundles name, last name, gender, relationship, email and locale; only email may be null.
 */
package com.cyvafen.model.user.request

data class UpdateUserInfoBody(
    val name: String,
    val lastName: String,
    val gender: String,
    val relationship: Int,
    val email: String?,
    val locale: String
)
