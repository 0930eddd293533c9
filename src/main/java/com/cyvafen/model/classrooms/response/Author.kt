/*
 * Holds an author record: id is required, other text fields default to empty strings, role to
 * null.
 */
package com.cyvafen.model.classrooms.response

data class Author(
    val id: String,
    val firstName: String? = "",
    val lastNamePaternal: String? = "",
    val nickname: String? = "",
    val email: String? = "",
    val avatar: String? = "",
    val role: Role? = null,
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val deletedAt: String? = "",
)
