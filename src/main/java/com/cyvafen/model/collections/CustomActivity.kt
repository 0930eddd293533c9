package com.cyvafen.model.collections

/**
 * Describes one custom activity: its age bounds, locale, media links, thumbnails, area and theme,
 * plus untyped material lists.
 */
data class CustomActivity(
    val id: Int,
    val name: String,
    val areaId: Int,
    val description: String,
    val purpose: String,
    val maxAge: Int,
    val minAge: Int,
    val locale: String,
    val mediaContent: String,
    val mediaUrl: String,
    val themeId: Int,
    val movieUrl: String,
    val activityType: String,
    val type: String,
    val videoThumbnails: VideoThumbnails,
    val area: Area,
    val theme: Theme,
    val customMaterials: List<Any>,
    val materials: List<Any>,
    var completed: Boolean? = false
)
