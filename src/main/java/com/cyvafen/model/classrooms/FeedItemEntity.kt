/*
 * Immutable value holder nested in FeedItem, where only id, description, areaId and type are
 * non-null; every other field, including the VideoThumbnails, VideoMedia and ActivityScaffold
 * parts, may be null.
 */
package com.cyvafen.model.classrooms

data class FeedItemEntity(
    val id: Int,
    val name: String?,
    val title: String?,
    val description: String,
    val areaId: Int,
    val messageMilestone: String?,
    val videoThumbnails: VideoThumbnails?,
    val videoMedia: VideoMedia?,
    val messageActivity: String?,
    val activityScaffold: ActivityScaffold?,
    val resource: String?,
    val type: String,
    val message: String?,
    val picture: String?,
    val link: String?,
    val messageArticle: String?,
    val customActivityId: Int?,
    val groupId: Int?,
    val sharedLessonPlanId: Int?
)
