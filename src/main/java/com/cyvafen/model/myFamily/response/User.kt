/*
 * Immutable user record with id, full name, email, gender, an Avatar and a self flag.
 */
package com.cyvafen.model.myFamily.response

data class User(
    val id: Int,
    val name: String,
    val lastname: String,
    val email: String,
    val gender: String,
    val avatar: Avatar,
    val self: Boolean
)
