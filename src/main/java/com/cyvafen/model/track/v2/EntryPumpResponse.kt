/*
 * Holds a pumping entry: baby, category, checkable details, nullable notes and timestamp strings.
 */
package com.cyvafen.model.track.v2

data class EntryPumpResponse(
    val id: Int,
    val baby: BabyTrackerBaby,
    val category: BabyTrackerCategory,
    val checkable: PumpingCheckable,
    val notes: String?,
    val displayedAt: String,
    val createdAt: String,
    val updatedAt: String
)
