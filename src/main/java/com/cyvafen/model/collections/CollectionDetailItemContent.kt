/*
 * Holds one collection item's detail fields; only id must be given, and every other value defaults
 * to null or false.
 */
package com.cyvafen.model.collections

/**
 * Of the flags, only completed is nullable, so an unknown state stays distinct from false.
 */
data class CollectionDetailItemContent (
    val id: Int,
    val name: String? = null,
    val description: String? = null,
    val thumbnail: String? = null,
    val title: String? = null,
    val picture: String? = null,
    val shortDescription: String? = null,
    val purpose: String? = null,
    val areaId: Int? = null,
    val area: String? = null,
    val areaColor: String? = null,
    val ageGroup: String? = null,
    val minAge: Int? = null,
    val maxAge: Int? = null,
    val age: Int? = null,
    val dapLifesChecked: Boolean = false,
    val locked: Boolean = false,
    val faved: Boolean = false,
    val completed: Boolean? = null,
    val view: Boolean = false
)
