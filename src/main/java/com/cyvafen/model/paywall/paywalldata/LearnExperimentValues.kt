/*
 * Holds an experiment name and type, mapped from the experiment_name and experiment_type JSON
 * keys.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class LearnExperimentValues(
    @SerializedName("experiment_name")
    val experiment_name: String,

    @SerializedName("experiment_type")
    val experiment_type: String
)
