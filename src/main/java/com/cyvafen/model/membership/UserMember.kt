/*
 * Holds a member's name, last name and email, without id or avatar.
 */
package com.cyvafen.model.membership

data class UserMember(val name: String,
                      val lastName: String,
                      val email: String)
