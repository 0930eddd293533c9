/*
 * Wraps an InviteMemberData under the top-level data key of a response.
 */
package com.cyvafen.model.membership

data class MemberInviteResponse(
    val data: InviteMemberData
)
