/*
 * Pairs an experiment's name and type with one text string.
 */
package com.cyvafen.model.paywall.pp

data class PopularText(
    val experiment_name: String,
    val experiment_type: String,
    val text: String
)
