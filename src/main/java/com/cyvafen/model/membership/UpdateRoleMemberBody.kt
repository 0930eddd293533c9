/*
 * Request body carrying only the new role number for a member.
 */
package com.cyvafen.model.membership

data class UpdateRoleMemberBody(val role: Int)
