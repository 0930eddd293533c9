/*
 * The user and email fields default to null, while the relationship and role integer codes must
 * always be given.
 */
package com.cyvafen.model.membership

data class InvFamilyBody(
    val user: UserMember? = null,
    val email: String? = null,
    val relationship: Int,
    val role: Int
)
