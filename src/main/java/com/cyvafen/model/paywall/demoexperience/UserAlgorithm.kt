/*
 * Holds an experiment name and type as two strings, unchecked.
 */
package com.cyvafen.model.paywall.demoexperience

data class UserAlgorithm(
    val experiment_name: String,
    val experiment_type: String
)
