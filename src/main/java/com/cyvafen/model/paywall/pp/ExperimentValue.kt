/*
 * Holds an experiment name and type, compared by value as a data class.
 */
package com.cyvafen.model.paywall.pp

data class ExperimentValue(
    val expName: String,
    val expType: String
)
