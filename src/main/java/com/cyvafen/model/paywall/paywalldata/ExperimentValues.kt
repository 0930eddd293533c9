/*
 * Experiment name and type strings plus a show-paywall boolean flag.
 */
package com.cyvafen.model.paywall.paywalldata

data class ExperimentValues(
    val experiment_name: String,
    val experiment_type: String,
    val show_paywall: Boolean
)
