/*
 * Response model for a stored file, carrying its status and a list of service URLs.
 */
package com.cyvafen.model.classrooms.response

data class S3File(
    val fileName: String,
    val id: Int,
    val serviceUrls: List<ServiceUrl>,
    val status: String
)
