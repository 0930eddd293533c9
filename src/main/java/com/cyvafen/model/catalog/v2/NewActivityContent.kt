/*
 * Describes one activity entry with type, area, lock state and an optional thumbnail set.
 */
package com.cyvafen.model.catalog.v2

data class NewActivityContent(
    val activityType: String,
    val areaId: Int,
    val id: Int,
    val locked: Boolean,
    val videoProviderThumbnails: NewContentThumbnail?,
    val name: String
)
