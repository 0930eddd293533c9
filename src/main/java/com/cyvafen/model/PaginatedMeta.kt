/*
 * Page metadata whose per_page and total_pages JSON keys Gson maps to camel-case properties.
 */
package com.cyvafen.model

import com.google.gson.annotations.SerializedName

data class PaginatedMeta(
   val page : Int,
   @SerializedName("per_page") val perPage : Int,
   val total : Int,
   @SerializedName("total_pages") val totalPages : Int
)
