/*
 * Holds one custom food record; every field is nullable, so any value may be missing.
 */
package com.cyvafen.model.track.v2

data class CustomFoodResponse(
    val id: Int?,
    val name: String?,
    val defaultName: String?,
    val type: String?,
    val icon: String?,
    val foodGroupId: Int?
)
