/*
 * Gson fills this record, reading the JSON keys age_min and age_max into minAge and maxAge.
 */
package com.cyvafen.model.search

import com.google.gson.annotations.SerializedName

data class SearchSkill (
    val id: Int,
    val title: String,
    val areaId: Int,
    @SerializedName("age_min")
    val minAge: Int,
    @SerializedName("age_max")
    val maxAge: Int
)
