/*
 * Pairs an experiment's name and type with a boolean divide_on flag and an integer divide_by.
 */
package com.cyvafen.model.paywall.pp

data class DivideOn(
    val experiment_name: String,
    val experiment_type: String,
    val divide_on: Boolean,
    val divide_by: Int
)
