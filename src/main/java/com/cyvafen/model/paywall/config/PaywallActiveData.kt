/*
 * Gson-mapped payload naming an experiment and its type, with the paywall entries read from the
 * active_paywall key.
 */
package com.cyvafen.model.paywall.config

import com.google.gson.annotations.SerializedName

data class PaywallActiveData(
    @SerializedName("experiment_name")
    val experimentName: String,
    @SerializedName("experiment_type")
    val experimentType: String,
    @SerializedName("active_paywall")
    val activePaywall: List<ActivePaywall>
)
