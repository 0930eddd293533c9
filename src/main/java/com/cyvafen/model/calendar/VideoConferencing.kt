/*
 * Holds a required url and non-null createdAt/updatedAt strings, while name and deletedAt may be
 * null.
 */
package com.cyvafen.model.calendar

data class VideoConferencing(
    val createdAt: String,
    val deletedAt: String?,
    val name: String?,
    val updatedAt: String,
    val url: String
)
