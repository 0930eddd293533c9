/*
 * Holds an experiment name and type with an enable_experience flag.
 */
package com.cyvafen.model.paywall.demoexperience

data class DemoExperience(
    val experiment_name: String,
    val experiment_type: String,
    val enable_experience: Boolean
)
