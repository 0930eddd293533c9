/*
 * Pairs a User with an optional token that defaults to null when omitted.
 */
package com.cyvafen.model.user.response

data class Data(
    val user: User,
    val token: String? = null
)
