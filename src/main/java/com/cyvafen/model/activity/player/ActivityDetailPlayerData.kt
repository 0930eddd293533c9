/*
 * Holds one activity's details for the player as a single immutable value, mixing nested types
 * from the v4 activity detail model (materials, milestones, scaffolds, video links, collections)
 * with player-specific types for skills, themes, resources, area and toys.
 */
package com.cyvafen.model.activity.player

import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.model.activity.v4.SuggestedContent

/**
 * Only the first seven parameters, id through materials, lack defaults, so callers must pass those
 * and may omit the rest. Several lists are nullable but default to empty, so readers of
 * milestones, skills, resources or activityThemes must handle both null and empty, while
 * prenatalTags and prenatalCollections default to null. Flags also differ: faved defaults to null,
 * but completed, viewed, done and pastDapsCompleted default to false. As a data class, equality
 * and copy cover every parameter, so copy(completed = true) changes that flag and keeps all other
 * values.
 */
data class ActivityDetailPlayerData(
    val id: Int,
    val name: String,
    val areaId: Int,
    val description: String,
    val purpose: String,
    val isCustomActivity: Boolean,
    val materials: List<ActivityDetail.Activity.Materials>,
    val milestones: List<ActivityDetail.Activity.Milestone>? = listOf(),
    val activityScaffolds: List<ActivityDetail.Activity.ActivityScaffold> = listOf(),
    val skills: List<ActivityPlayerSkill>? = listOf(),
    val customActivityPermission: ActivityPlayerPermission? = null,
    val customActivityOwner: ActivityPlayerOwner? = null,
    val center: ActivityPlayerCenter? = null,
    val theme: ActivityPlayerTheme? = null,
    val resources: List<ActivityPlayerResource>? = mutableListOf(),
    val videoProviderThumbnails: ActivityDetail.Activity.VideoProviderThumbnails? = null,
    val videoThumbnails: ActivityPlayerVideoThumbnails? = null,
    val activityThemes: List<ActivityPlayerTheme>? = listOf(),
    val videos: List<String> = listOf(),
    val videoUrls: ActivityDetail.Activity.VideoUrls? = null,
    val faved: Boolean? = null,
    val completed: Boolean? = false,
    val viewed: Boolean? = false,
    val done: Boolean? = false,
    val pastDapsCompleted: Boolean? = false,
    val maxAge: Int = 0,
    val minAge: Int = 0,
    val age: Int = 0,
    val likesCount: Int? = null,
    val overallRatingAvg: Int? = 0,
    val locale: String? = null,
    val videoId: String? = null,
    val mediaUrl: String? = null,
    val shareableVideoUrl: String? = null,
    val shareableThumbnailUrl: String? = null,
    val audio: String? = null,
    val materialsDescription: String? = null,
    val mediaContent: String? = null,
    val externVideoUrl: String? = null,
    val ageGroup: String? = null,
    val activityType: String? = null,
    val embedCode: String? = null,
    val rating: Any? = null,
    val area: ActivityPlayerArea? = null,
    val mainCollection: ActivityDetail.Activity.MainCollection? = null,
    val skillMilestones: ActivityDetail.Activity.Skill? = null,
    val toys: List<ActivityToy> = listOf(),
    val isSkipActive: Boolean = false,
    val skipSecond: Int = 0,
    val prenatalTags: List<PrenatalTag>? = null,
    val prenatalCollections: List<PrenatalCollection>? = null,
    val categoryCompleted: Boolean = false,
    val suggestedContent: List<SuggestedContent> = listOf(),
    val category: String = "",
    val rate: Boolean = false,
    val subcategoryId: Int? = null,
    val subcategoryName: String? = null
)
