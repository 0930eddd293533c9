/*
 * Wraps the list of age ranges that Gson reads from the "age_ranges" key.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

data class AgeRangeResponse(
    @SerializedName("age_ranges")
    val ages: List<AgeRange>
)
