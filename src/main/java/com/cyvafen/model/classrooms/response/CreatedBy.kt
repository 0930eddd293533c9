/*
 * Describes a user record where avatar, role and deletedAt default to null and may be omitted,
 * while the other seven fields are required.
 */
package com.cyvafen.model.classrooms.response

data class CreatedBy(
    val id: String,
    val firstName: String,
    val lastNamePaternal: String,
    val nickname: String,
    val email: String,
    val avatar: Any? = null,
    val role: Role? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null
)
