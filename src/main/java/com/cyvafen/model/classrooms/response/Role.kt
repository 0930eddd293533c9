/*
 * Response model for a role; every field is a nullable string defaulting to empty.
 */
package com.cyvafen.model.classrooms.response

data class Role(
    val id: String? = "",
    val name: String? = "",
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val deletedAt: String? = ""
)
