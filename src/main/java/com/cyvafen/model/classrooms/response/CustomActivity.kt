/*
 * Holds one custom activity as immutable values, with its permission flags, custom materials,
 * stored files and center in separate types.
 */
package com.cyvafen.model.classrooms.response

/**
 * Several fields and list elements are typed Any, so this class checks nothing about their shape.
 */
data class CustomActivity(
    val areaId: Int?,
    val center: Center,
    val customActivityPermission: CustomActivityPermission,
    val customMaterials: List<CustomMaterial>,
    val description: String,
    val id: Int,
    val locale: String,
    val materials: List<Any>,
    val maxAge: Int,
    val mediaContent: Any?,
    val mediaUrl: String,
    val milestones: List<Any>,
    val minAge: Int,
    val name: String?,
    val purpose: String?,
    val s3Files: List<S3File>,
    val skills: List<Any>,
    val themeId: Any?,
    val type: String,
    val videoMedia: Any?,
    val videoThumbnails: VideoThumbnailsX?
)
