/*
 * Wraps only the integer id of a membership.
 */
package com.cyvafen.model.myFamily.response

data class MembershipData(
    val id: Int
)
