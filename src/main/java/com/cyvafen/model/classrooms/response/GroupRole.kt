/*
 * Names a role by id, with nullable audit timestamps.
 */
package com.cyvafen.model.classrooms.response

data class GroupRole(
    val id: String,
    val name: String,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
)
