/*
 * Requires content and key; createdAt, deletedAt, id and updatedAt may be null.
 */
package com.cyvafen.model.calendar

data class Metadata(
    val content: String,
    val createdAt: String?,
    val deletedAt: String?,
    val id: String?,
    val key: String,
    val updatedAt: String?
)
