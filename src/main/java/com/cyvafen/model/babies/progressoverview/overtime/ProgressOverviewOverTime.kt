/*
 * Groups one baby's age with its per-area progress list.
 */
package com.cyvafen.model.babies.progressoverview.overtime

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson matches keys case-sensitively, so the JSON must spell "baby_Id" exactly.
 */
data class ProgressOverviewOverTime(
    @SerializedName("baby_Id") val babyId: Int,
    @SerializedName("baby_age") val babyAge: Int,
    val progress: List<ProgressOverTime>
) : Serializable
