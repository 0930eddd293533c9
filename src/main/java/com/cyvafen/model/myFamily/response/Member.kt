/*
 * Links a family membership to its User and NewUserData, with role and relationship as integer
 * codes.
 */
package com.cyvafen.model.myFamily.response

data class Member(
    val id: Int,
    val familyId: Int,
    val status: String,
    val relationship: Int,
    val role: Int,
    val defaultAccount: Boolean,
    val newUserData: NewUserData,
    val user: User,
)
