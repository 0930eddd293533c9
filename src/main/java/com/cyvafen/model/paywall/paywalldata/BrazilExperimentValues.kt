/*
 * Gson fills these fields from JSON keys spelled exactly like the property names.
 */
package com.cyvafen.model.paywall.paywalldata

data class BrazilExperimentValues(
    val experiment_name: String,
    val experiment_type: String,
    val show_paywall: Boolean,
)
