/*
 * Gson model for the optional details attached to one tracker entry; every field defaults to null,
 * so a key absent from the JSON leaves its field null.
 */
package com.cyvafen.model.widget

import com.google.gson.annotations.SerializedName

/**
 * Amounts and measurements are kept as strings as received; only the wake window is numeric, split
 * into separate hours and minutes integers.
 */
data class BabyTrackerWidgetDetails(
    @SerializedName("wake_window_hours")
    val wakeWindowHours: Int? = null,
    @SerializedName("wake_window_minutes")
    val wakeWindowMinutes: Int? = null,
    @SerializedName("feed_type")
    val feedType: String? = null,
    @SerializedName("diaper_type")
    val diaperType: String? = null,
    @SerializedName("total_amount")
    val totalAmount: String? = null,
    @SerializedName("growth_types")
    val growthTypes: List<String>? = null,
    @SerializedName("weight_value")
    val weightValue: String? = null,
    @SerializedName("height_value")
    val heightValue: String? = null,
    @SerializedName("head_value")
    val headValue: String? = null,
    @SerializedName("food_group")
    val foodGroup: String? = null
)
