/*
 * Holds one growth entry returned by the server, with its baby, category, measurements, notes and
 * timestamps.
 */
package com.cyvafen.model.track.v2

data class EntryGrowthResponse(
    val id: Int,
    val baby: BabyTrackerBaby,
    val category: BabyTrackerCategory,
    val checkable: GrowthItemResponse,
    val notes: String,
    val displayedAt: String,
    val createdAt: String,
    val updatedAt: String,
)
