/*
 * Holds one collection's id, title, image and two color strings, all non-null and read-only.
 */
package com.cyvafen.model.activity.player

data class ActivityPlayerMainCollection(
    val id: Int,
    val title: String,
    val image: String,
    val color: String,
    val titleColor: String
)
