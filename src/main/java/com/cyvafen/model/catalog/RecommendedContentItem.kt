/*
 * Holds one recommended content entry; every field is nullable, so each value needs a null check
 * before use.
 */
package com.cyvafen.model.catalog

data class RecommendedContentItem(
    val completed: Boolean?,
    val contentType: String?,
    val dapLifesChecked: Boolean?,
    val duration: String?,
    val faved: Boolean?,
    val id: Int?,
    val locked: Boolean?,
    val purpose: String?,
    val thumbnails: String?,
    val title: String?,
    val viewed: Boolean?
)
