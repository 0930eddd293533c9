/*
 * Ties an experiment name and type to a sku, whose JSON key is the property name itself.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class PlayToLearnExperimentSkuValues(
    @SerializedName("experiment_name")
    val experimentName: String,

    @SerializedName("experiment_type")
    val experimentType: String,

    val sku: String
)
