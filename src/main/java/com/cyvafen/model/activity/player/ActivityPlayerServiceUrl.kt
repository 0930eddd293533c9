/*
 * Holds one URL record tied to a file id, with timestamps kept as strings.
 */
package com.cyvafen.model.activity.player

data class ActivityPlayerServiceUrl(
    val id: Int,
    val recordType: String,
    val url: String,
    val s3FileId: Int,
    val createdAt: String,
    val updatedAt: String
)
