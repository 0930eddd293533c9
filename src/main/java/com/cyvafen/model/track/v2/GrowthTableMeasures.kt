/*
 * Holds one table value: Gson fills metric from "cm" or "kg" and imperial from "in" or "lb", and
 * writes them back as "cm" and "in".
 */
package com.cyvafen.model.track.v2

import com.google.gson.annotations.SerializedName

data class GrowthTableMeasures(
    @SerializedName(value = "cm", alternate = ["kg"])
    val metric: Float,
    @SerializedName(value = "in", alternate = ["lb"])
    val imperial: Float
)
