/*
 * Gson-mapped snapshot of activities left, days until a new plan, banner texts and extra-life
 * usage.
 */
package com.cyvafen.model.vidas

import com.google.gson.annotations.SerializedName

data class DapLifesData(
    val activitiesLeft: Int,
    @SerializedName(value = "days_untill_new_plan", alternate = ["days_until_new_plan"])
    val daysUntilNewPlan: Int,
    val texts: List<DapBannerText>,
    val userHasUsedExtraLife: Boolean
)
