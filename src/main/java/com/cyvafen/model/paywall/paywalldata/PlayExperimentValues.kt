/*
 * Experiment name and type read by Gson, like PlayExperimentSkuValues without sku.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class PlayExperimentValues (
    @SerializedName("experiment_name") val experiment_name: String,
    @SerializedName("experiment_type") val experiment_type: String
)
