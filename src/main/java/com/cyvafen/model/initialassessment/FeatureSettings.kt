/*
 * Pairs a baby id with a feature id, which Gson reads and writes under the JSON keys baby_id and
 * feature_id.
 */
package com.cyvafen.model.initialassessment

import com.google.gson.annotations.SerializedName

data class FeatureSettings(
    @SerializedName("baby_id") val babyId: Int,
    @SerializedName("feature_id") val featureId: Int
)
