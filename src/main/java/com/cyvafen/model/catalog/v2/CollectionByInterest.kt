/*
 * Holds one interest entry parsed by Gson, with snake_case JSON keys mapped to camelCase
 * properties through SerializedName.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

/**
 * Properties typed with a question mark accept null; pregnancyOrderSequence and orderSequence
 * carry no annotation, so their JSON keys match the property names exactly.
 */
data class CollectionByInterest(
    val id: Int,
    val name: String,
    @SerializedName("area_id") val areaId: Int,
    @SerializedName("domain_id") val domainId: Int,
    @SerializedName("age_group") val ageGroup: String,
    @SerializedName("language_active") val languageActive: String?,
    @SerializedName("illustration_x1") val illustrationX1: String?,
    @SerializedName("illustration_x2") val illustrationX2: String?,
    @SerializedName("illustration_x3") val illustrationX3: String?,
    val icon: String,
    val selected: Boolean?,
    @SerializedName("hex_color") val hexColor: String?,
    val pregnancyOrderSequence: Int,
    val orderSequence: Int,
)
