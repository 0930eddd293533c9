/*
 * Carries an experiment name and type from snake_case JSON keys, plus a sku read under its own
 * name.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class LearnExperimentSkuValues(
    @SerializedName("experiment_name")
    val experimentName: String,

    @SerializedName("experiment_type")
    val experimentType: String,

    val sku: String
)
