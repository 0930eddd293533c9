/*
 * One URL entry of an S3File, linked back through s3FileId, with record type and timestamps.
 */
package com.cyvafen.model.classrooms.response

data class ServiceUrl(
    val createdAt: String,
    val id: Int,
    val recordType: String,
    val s3FileId: Int,
    val updatedAt: String,
    val url: String
)
