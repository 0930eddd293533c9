/*
 * Holds a sleep entry: baby, category, sleep item details, non-null notes and timestamp strings.
 */
package com.cyvafen.model.track.v2

data class EntrySleepResponse(
    val id: Int,
    val baby: BabyTrackerBaby,
    val category: BabyTrackerCategory,
    val checkable: SleepItemResponse,
    val notes: String,
    val displayedAt: String,
    val createdAt: String,
    val updatedAt: String
)
