package com.cyvafen.experience.models

/**
 * Experiment metadata; both values are declared as non-null strings.
 */
data class ConfigParamsResponse(
    /**
     * Contains the name of the experiment.
     */
    val experimentName: String,

    /**
     * Defines the type of experiment.
     */
    val experimentType: String
)
