/*
 * Request body for a diaper entry; Gson writes healthCheck under the key health_check.
 */
package com.cyvafen.model.track.v2

import com.google.gson.annotations.SerializedName

data class EntryDiaperBody(
    @SerializedName("health_check") val healthCheck: DiaperDataEntry,
    @SerializedName("type") val type: String,
)
