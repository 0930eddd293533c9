/*
 * Holds one interest id and its selected flag, which Gson writes as interest_id and selected.
 */
package com.cyvafen.model.healthinterests

import com.google.gson.annotations.SerializedName

data class InterestSetting (
    @SerializedName("interest_id")
    var interestId: Int,
    @SerializedName("selected")
    var isSelected: Boolean
)
