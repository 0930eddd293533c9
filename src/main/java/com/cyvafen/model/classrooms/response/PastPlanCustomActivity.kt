/*
 * Holds a custom past-plan activity with an age range, locale, media fields, custom materials and
 * an optional S3 file list.
 */
package com.cyvafen.model.classrooms.response

/**
 * Unlike PastPlanActivity, areaId, themeId, videoMedia and s3Files may be null; themeId and
 * videoMedia are typed Any?, so callers must cast them before use.
 */
data class PastPlanCustomActivity(
    val id: Int,
    val name: String,
    val areaId: Int?,
    val description: String,
    val purpose: String,
    val maxAge: Int,
    val minAge: Int,
    val locale: String,
    val mediaContent: String,
    val mediaUrl: String,
    val themeId: Any?,
    val customMaterials: List<PastPlanCustomActivityMaterial>,
    val activityType: String,
    val activityMaterials: List<PastPlanMaterial>,
    val videoMedia: Any?,
    val videoThumbnails: PastPlanVideoThumbnails,
    val s3Files: List<PastPlanS3File>?
)
