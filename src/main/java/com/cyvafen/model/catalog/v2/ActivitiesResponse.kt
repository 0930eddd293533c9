/*
 * Wraps an activity list that Gson reads from either the "activities" or the "interests" key.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

data class ActivitiesResponse(
        @SerializedName(value = "activities", alternate = ["interests"])
        val activities: List<BaseActivity.Activity>
)
