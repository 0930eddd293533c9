/*
 * Holds one reading in lb, kg, in and cm, each nullable, beside its original measurement; Gson
 * maps the JSON key "in" to inch because in is a Kotlin keyword.
 */
package com.cyvafen.model.track.v2

import com.google.gson.annotations.SerializedName

data class GrowthMeasures(
    val lb: Double?,
    val kg: Double?,
    @SerializedName("in")
    val inch: Double?,
    val cm: Double?,
    val originalMeasurement: BabyTrackerMeasurement
)
