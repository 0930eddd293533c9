/*
 * Gson model pairing a baby's name with its tracker entries.
 */
package com.cyvafen.model.widget

import com.google.gson.annotations.SerializedName

data class BabyTrackerWidgetData(
    @SerializedName("baby_name")
    val babyName: String,
    val entries: List<BabyTrackerWidgetEntry>
)
