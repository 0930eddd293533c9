/*
 * Page metadata read by Gson, where the JSON keys total_pages and number map to renamed
 * properties.
 */
package com.cyvafen.model

import com.google.gson.annotations.SerializedName

data class MetaDataResponse(
        @SerializedName("total_pages") val totalPages: Int,
        @SerializedName("number") val pageNumber: Int,
        val total: Int = 0,
)
