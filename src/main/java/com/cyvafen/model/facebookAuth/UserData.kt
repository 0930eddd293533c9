/*
 * User profile in which id and name are required and every other field may be null.
 */
package com.cyvafen.model.facebookAuth

data class UserData(
    val id: String,
    val name: String,
    val firstName: String?,
    val lastName: String?,
    val email:String?,
    val locale: String?
)
