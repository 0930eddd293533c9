/*
 * Holds one diaper change, with each property mapped by Gson to a snake_case JSON key and no
 * property nullable.
 */
package com.cyvafen.model.track.v2

import com.google.gson.annotations.SerializedName

data class DiaperDataEntry(
    @SerializedName("started_at")
    val startedAt: String,
    @SerializedName("type_of_change_id")
    val typeOfChangeId: Int,
    @SerializedName("had_diaper_rash")
    val hadDiaperRash: Boolean,
    @SerializedName("poop_consistency_id")
    val poopConsistencyId: Int,
    @SerializedName("poop_color_id")
    val poopColor: Int,
    @SerializedName("notes")
    val notes: String
)
