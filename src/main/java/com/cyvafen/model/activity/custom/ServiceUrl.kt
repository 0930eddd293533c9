/*
 * One URL entry tied to a stored file through s3FileId, with timestamps kept as strings.
 */
package com.cyvafen.model.activity.custom

data class ServiceUrl(
        val id: Int,
        val recordType: String,
        val url: String,
        val s3FileId: Int,
        val createdAt: String,
        val updatedAt: String
)
