/*
 * Describes one activity collection card with its age range, lock state and colour.
 */
package com.cyvafen.model.catalog.v2

data class CollectionBySubject(
    val id: Int,
    val minAge: Int,
    val maxAge: Int,
    val photo: String,
    val isFeatured: Boolean,
    val lock: Boolean,
    val cardColor: String,
    val title: String,
    val description: String
)
