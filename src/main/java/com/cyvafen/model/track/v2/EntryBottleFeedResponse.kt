/*
 * Describes a stored bottle-feed entry, with feed details under checkable and every timestamp kept
 * as a string.
 */
package com.cyvafen.model.track.v2

data class EntryBottleFeedResponse(
    val id: Int,
    val baby: BabyTrackerBaby,
    val category: BabyTrackerCategory,
    val checkable: BottleFeedCheckable,
    val notes: String,
    val displayedAt: String,
    val createdAt: String,
    val updatedAt: String
)
