/*
 * Holds the full detail of a custom activity as one immutable value. Plain fields cover identity,
 * ages, locale and media, and nested player models cover area, theme, permission, owner and
 * center. Nullable lists hold materials, resources, skills, milestones, scaffolds and prenatal
 * data. Several nested types come from the v4 ActivityDetail.Activity model, so changing those
 * classes also changes this one.
 */
package com.cyvafen.model.activity.custom

import com.cyvafen.model.activity.player.ActivityPlayerArea
import com.cyvafen.model.activity.player.ActivityPlayerCenter
import com.cyvafen.model.activity.player.ActivityPlayerOwner
import com.cyvafen.model.activity.player.ActivityPlayerPermission
import com.cyvafen.model.activity.player.ActivityPlayerResource
import com.cyvafen.model.activity.player.ActivityPlayerS3Files
import com.cyvafen.model.activity.player.ActivityPlayerSkill
import com.cyvafen.model.activity.player.ActivityPlayerTheme
import com.cyvafen.model.activity.player.PrenatalCollection
import com.cyvafen.model.activity.player.PrenatalTag
import com.cyvafen.model.activity.v4.ActivityDetail

/**
 * Only eight list fields have defaults, so every other parameter must be passed, including
 * nullable ones such as movieUrl, s3Files and center. Six lists default to empty, but prenatalTags
 * and prenatalCollections default to null, so readers must handle both empty and null lists.
 */
data class CustomActivityDetail(
    val id: Int,
    val name: String,
    val areaId: Int,
    val description: String,
    val purpose: String,
    val materialsDescription: String,
    val activityType: String,
    val type: String,
    val maxAge: Int,
    val minAge: Int,
    val age: Int,
    val locale: String,
    val mediaContent: String,
    val mediaUrl: String,
    val videoMedia: ActivityDetail.Activity.VideoUrls,
    val movieUrl: String?,
    val s3Files: List<ActivityPlayerS3Files>?,
    val videoThumbnails: ActivityDetail.Activity.VideoProviderThumbnails,
    val area: ActivityPlayerArea,
    val theme: ActivityPlayerTheme,
    val customActivityPermission: ActivityPlayerPermission,
    val customActivityOwner: ActivityPlayerOwner?,
    val customMaterials: List<ActivityDetail.Activity.Materials>? = arrayListOf(),
    val materials: List<ActivityDetail.Activity.Materials>? = arrayListOf(),
    val resources: List<ActivityPlayerResource>? = arrayListOf(),
    val skills: List<ActivityPlayerSkill>? = arrayListOf(),
    val milestones: List<ActivityDetail.Activity.Milestone>? = listOf(),
    val activityScaffolds: List<ActivityDetail.Activity.ActivityScaffold>? = listOf(),
    val completed: Boolean,
    val center: ActivityPlayerCenter?,
    val isSkipActive: Boolean,
    val skipSecond: Int,
    val faved: Boolean,
    val prenatalTags: List<PrenatalTag>? = null,
    val prenatalCollections: List<PrenatalCollection>? = null
)
