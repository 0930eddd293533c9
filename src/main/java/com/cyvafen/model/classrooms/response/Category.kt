/*
 * Holds a category record; only deletedAt may be null.
 */
package com.cyvafen.model.classrooms.response

data class Category(
    val id: String,
    val name: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?
)
