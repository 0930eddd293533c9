/*
 * Experiment details for a plan: model, cohort, test name, source and a success flag.
 */
package com.cyvafen.model.dap.currentplan

data class Experiment(
        val changeOfExperiment: Boolean,
        val modelName: String,
        val testCohort: String,
        val testName: String,
        val success: Boolean,
        val source: String
)
