/*
 * Gson maps experiment_name and experiment_type into camelCase fields; sku keeps its own key.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class PlayExperimentSkuValues(
    @SerializedName("experiment_name") val experimentName: String,
    @SerializedName("experiment_type") val experimentType: String,
    val sku: String
)
