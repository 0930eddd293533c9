package com.cyvafen.model.dap.currentplan

/**
 * The current plan, under data.
 */
data class CurrentPlanResponse(
    val data: Data
)
