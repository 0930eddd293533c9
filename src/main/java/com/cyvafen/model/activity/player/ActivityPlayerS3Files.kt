/*
 * Holds a stored file record with its status and optional service URLs.
 */
package com.cyvafen.model.activity.player

data class ActivityPlayerS3Files(
    val id: Int,
    val fileName: String,
    val status: String,
    val serviceUrls: List<ActivityPlayerServiceUrl>?
)
