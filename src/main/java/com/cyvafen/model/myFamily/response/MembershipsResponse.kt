/*
 * Wraps the list of Member entries that a memberships response returns.
 */
package com.cyvafen.model.myFamily.response

data class MembershipsResponse(
    val memberships: List<Member>
)
