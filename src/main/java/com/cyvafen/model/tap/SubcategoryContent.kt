/*
 * Holds one subcategory content item; every field is nullable, and thumbnails is a plain String
 * rather than Thumbnails.
 */
package com.cyvafen.model.tap

data class SubcategoryContent(
    val contentType: String?,
    val masterClassId: Int?,
    val id: Int?,
    val title: String?,
    val thumbnails: String?,
    val duration: String?,
    val rate: Boolean?,
    val faved: Boolean?,
    val viewed: Boolean?,
    val completed: Boolean?,
    val dapLifesChecked: Boolean?,
    val locked: Boolean?
)
