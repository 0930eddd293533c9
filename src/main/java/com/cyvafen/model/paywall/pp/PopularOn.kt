/*
 * Pairs an experiment's name and type with a single boolean text_on switch.
 */
package com.cyvafen.model.paywall.pp

data class PopularOn(
    val experiment_name: String,
    val experiment_type: String,
    val text_on: Boolean
)
