/*
 * Carries a name, a last name, an account id and a nullable user id.
 */
package com.cyvafen.model.myFamily.request

data class UpdateUserInfoRequest(
    val updateUserId: Int?,
    val lastname: String,
    val accountId: Int,
    val name: String
)
