/*
 * Holds the name, last name and email given for a new user.
 */
package com.cyvafen.model.myFamily.response

data class NewUserData(
    val name: String,
    val lastname: String,
    val email: String,
)
