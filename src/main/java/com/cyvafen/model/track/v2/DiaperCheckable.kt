/*
 * Describes one diaper change for JSON, with Gson's SerializedName mapping each property to a
 * snake_case key such as started_at; unlike a category entry, every field here is non-null.
 */
package com.cyvafen.model.track.v2

import com.google.gson.annotations.SerializedName

data class DiaperCheckable(

    @SerializedName("started_at")
    val startedAt: String,

    @SerializedName("ended_at")
    val endedAt: String,

    @SerializedName("type_of_change")
    val typeOfChange: DiaperTypeOfChange,

    @SerializedName("had_diaper_rash")
    val hadDiaperRash: Boolean,

    @SerializedName("poop_consistency")
    val poopConsistency: DiaperPoopConsistency,

    @SerializedName("poop_color")
    val poopColor: PoopColor
)
