/*
 * Holds one custom classroom activity as an immutable record of its text, age bounds, locale,
 * media links and related material lists.
 */
package com.cyvafen.model.classrooms.response

/**
 * Data-class equality compares every field, including the nested lists.
 */
data class ClassroomCustomActivity(
    val id: Int,
    val name: String?,
    val areaId: Int?,
    val description: String,
    val purpose: String?,
    val maxAge: Int,
    val minAge: Int,
    val locale: String,
    val mediaContent: String,
    val mediaUrl: String,
    val movieUrl: String?,
    val themeId: Int,
    val customMaterials: List<CustomMaterial>,
    val activityType: String,
    val collections: List<Collection>?,
    val activityMaterials: List<ActivityMaterial>,
    val videoMedia: ClassroomVideoMedia?,
    val videoThumbnails: VideoThumbnailsX?,
    val s3Files: List<S3File>?
)
