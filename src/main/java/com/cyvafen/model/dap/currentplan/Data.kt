/*
 * Gson-mapped current-plan payload that wraps an activity plan with its fixed flag, code and
 * optional experiment.
 */
package com.cyvafen.model.dap.currentplan

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("activity_plan"
        ) val activityPlan: ActivityPlan,
        val fixed: Boolean,
        val code: String,
        val experiment: Experiment?
)
