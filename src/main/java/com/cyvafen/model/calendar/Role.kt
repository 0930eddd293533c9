/*
 * Immutable value with a required name and createdAt/updatedAt strings, where only deletedAt may
 * be null.
 */
package com.cyvafen.model.calendar

data class Role(
    val createdAt: String,
    val deletedAt: String?,
    val name: String,
    val updatedAt: String
)
