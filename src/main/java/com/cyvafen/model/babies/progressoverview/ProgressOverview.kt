/*
 * Per-baby progress list; Gson reads the id and age from baby_id and baby_age.
 */
package com.cyvafen.model.babies.progressoverview

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProgressOverview(
    @SerializedName("baby_id") val babyId: Int,
    @SerializedName("baby_age") val babyAge: Int,
    val progress: List<Progress>
) : Serializable
