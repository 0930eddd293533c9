package com.cyvafen.model.healthinterests

import com.google.gson.annotations.SerializedName

/**
 * A health interest the parent can follow; isSelected is toggled on screen and then saved.
 */
data class Interest(
    var id: Int,
    var name: String,
    var icon: String?,
    @SerializedName("selected")
    var isSelected: Boolean
)
