/*
 * Holds one file's name, id, status and its ServiceUrl list.
 */
package com.cyvafen.model.classrooms.response

data class PastPlanS3File(
    val fileName: String,
    val id: Int,
    val serviceUrls: List<ServiceUrl>,
    val status: String
)
