/*
 * Immutable named record with string timestamps; only deletedAt may be null.
 */
package com.cyvafen.model.classrooms.response

data class ChatType(
    val id: String,
    val name: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?
)
