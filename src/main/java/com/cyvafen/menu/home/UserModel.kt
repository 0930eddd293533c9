/*
 * Serializable user details held by a member: names, email, avatar and a self flag.
 */
package com.cyvafen.menu.home

import java.io.Serializable

data class UserModel(
    private val id: Int,
    val name: String,
    val fullName: String,
    val email: String,
    val avatar: String,
    val self: Boolean,
): Serializable
