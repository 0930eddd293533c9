/*
 * Holds one diaper entry returned by the server, with its baby, category, diaper details, notes
 * and timestamps.
 */
package com.cyvafen.model.track.v2

import com.google.gson.annotations.SerializedName

/**
 * The timestamp fields are read from snake_case JSON keys through SerializedName.
 */
data class EntryDiaperResponse(
    val id: Int,
    val baby: BabyTrackerBaby,
    val category: BabyTrackerCategory,
    val checkable: DiaperCheckable,
    val notes: String,
    @SerializedName("displayed_at") val displayedAt: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
)
