/*
 * Immutable file-type record keeping its id, extension, MIME type and timestamp strings, where
 * only deletedAt may be null.
 */
package com.cyvafen.model.classrooms

data class FileType(
    val id: String,
    val extension: String,
    val mimeType: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?
)
