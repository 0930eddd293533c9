/*
 * Top-level Gson envelope whose baby_tracker key holds the tracker data.
 */
package com.cyvafen.model.widget

import com.google.gson.annotations.SerializedName

data class BabyTrackerWidgetResponse(
    @SerializedName("baby_tracker")
    val babyTracker: BabyTrackerWidgetData
)
