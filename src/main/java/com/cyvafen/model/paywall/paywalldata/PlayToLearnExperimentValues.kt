/*
 * Holds an experiment's name and type, with property names matching their JSON keys exactly.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class PlayToLearnExperimentValues(
    @SerializedName("experiment_name")
    val experiment_name: String,

    @SerializedName("experiment_type")
    val experiment_type: String
)
