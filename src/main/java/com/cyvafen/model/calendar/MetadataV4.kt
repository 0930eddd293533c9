/*
 * Holds content, id and key, each of which may be null.
 */
package com.cyvafen.model.calendar

data class MetadataV4(
    val content: String?,
    val id: String?,
    val key: String?,
)
