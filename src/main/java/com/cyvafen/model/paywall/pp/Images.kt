/*
 * Groups two ImagesList sets, which Gson maps from the JSON keys baby and toddler.
 */
package com.cyvafen.model.paywall.pp

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("baby") val baby: ImagesList,
    @SerializedName("toddler") val toddler: ImagesList
)
