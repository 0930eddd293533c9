/*
 * Summarizes a membership's status, role, relationship, and guest and default-account flags.
 */
package com.cyvafen.model.myFamily.response

data class Membership(
    val id: Int,
    val status: String,
    val relationship: Int,
    val role: Int,
    val guest: Boolean,
    val defaultAccount: Boolean
)
