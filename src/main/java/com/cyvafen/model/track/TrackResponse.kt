/*
 * Bundles a tracked record's baby, category, checkable item, id, timestamp strings and optional
 * notes, and is Serializable so it can be passed by Java serialization.
 */
package com.cyvafen.model.track

import java.io.Serializable

data class TrackResponse(
    val baby: BabyTrack,
    val category: Category,
    val checkable: Checkable,
    val createdAt: String,
    val id: Int,
    val notes: String? = null,
    val updatedAt: String,
    val displayedAt: String
) : Serializable
