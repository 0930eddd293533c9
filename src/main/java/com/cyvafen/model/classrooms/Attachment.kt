/*
 * Describes a stored file with its type and timestamps, where only deletedAt may be null.
 */
package com.cyvafen.model.classrooms

data class Attachment(
    val id: String,
    val path: String,
    val name: String,
    val fileType: FileType,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?
)
