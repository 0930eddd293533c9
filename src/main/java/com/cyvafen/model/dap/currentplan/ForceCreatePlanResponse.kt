/*
 * Reply to forcing plan creation, with code, id, message and optional experiment.
 */
package com.cyvafen.model.dap.currentplan

data class ForceCreatePlanResponse(
    val code: Int,
    val id: Int,
    val message: String,
    val experiment: Experiment?
)
