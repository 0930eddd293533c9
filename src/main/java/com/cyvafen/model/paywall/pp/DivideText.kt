/*
 * Pairs an experiment's name and type with one text_after_sku string.
 */
package com.cyvafen.model.paywall.pp

data class DivideText(
    val experiment_name: String,
    val experiment_type: String,
    val text_after_sku: String
)
