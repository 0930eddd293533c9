/*
 * Holds an experiment's name, type and SKU, which Gson reads from the snake_case JSON keys.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class BrazilExperimentSkuValues(
    @SerializedName("experiment_name")
    val experimentName: String,
    @SerializedName("experiment_type")
    val experimentType: String,
    val sku: String,
)
