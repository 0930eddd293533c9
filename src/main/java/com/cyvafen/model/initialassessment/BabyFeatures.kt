/*
 * Gson reads the baby_features key into babyFeatures, a var that can be reassigned.
 */
package com.cyvafen.model.initialassessment

import com.google.gson.annotations.SerializedName

data class BabyFeatures(
        @SerializedName("baby_features")
        var babyFeatures: List<FeatureSettings>
)
