/*
 * Holds a subject collection's id, title, thumbnail and a prenatal flag defaulting to false.
 */
package com.cyvafen.dto.catalog

data class SubjectCollection(
    val id: Int,
    val title: String,
    val thumbnail: String,
    val isPrenatal: Boolean = false,
)
