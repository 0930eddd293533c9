/*
 * Request body for a growth entry; with no SerializedName, the JSON keys follow the property
 * names.
 */
package com.cyvafen.model.track.v2

data class EntryGrowthBody(
    val type: String,
    val healthCheck: GrowthDataEntry,
)
