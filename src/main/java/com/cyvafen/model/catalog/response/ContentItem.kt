/*
 * Holds one catalog content entry as an immutable data class; only contentType is required, and
 * every other field may be null, so readers must check for absent values.
 */
package com.cyvafen.model.catalog.response

data class ContentItem(
    val contentType: String,
    val id: Int?,
    val title: String?,
    val purpose: String?,
    val masterClassId: Int?,
    val areaId: Int?,
    val areaName: String?,
    val areaColor: String?,
    val categoryId: Int?,
    val categoryName: String?,
    val thumbnails: String?,
    val duration: String?,
    val faved: Boolean?,
    val viewed: Boolean?,
    val completed: Boolean?,
    val dapLifesChecked: Boolean?,
    val locked: Boolean?,
    val minAge: Int?,
    val maxAge: Int?,
    val age: Int?,
    val isFeatured: Boolean?,
    val lock: String?,
    val cardColor: String?,
    val description: String?,
    val photo: String?,
    val ageRange: String?,
    val logoWeb: String?,
    val logoMobile: String?,
    val icons: String?,
)
