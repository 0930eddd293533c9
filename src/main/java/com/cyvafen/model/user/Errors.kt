/*
 * Holds the error messages for the email field as a string list.
 */
package com.cyvafen.model.user

data class Errors(
    val email: List<String>
)
