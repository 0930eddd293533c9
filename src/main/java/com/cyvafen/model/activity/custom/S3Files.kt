/*
 * A stored file with a status and an optional list of its service URLs.
 */
package com.cyvafen.model.activity.custom

data class S3Files(
        val id: Int,
        val fileName: String,
        val status: String,
        val serviceUrls: List<ServiceUrl>?
)
