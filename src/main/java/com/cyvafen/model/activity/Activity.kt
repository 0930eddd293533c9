/*
 * Holds one activity as an immutable value: text and media fields, counts, flags and lists of
 * nested player-package types, gathered in one data class with no behaviour of its own.
 */
package com.cyvafen.model.activity

import com.cyvafen.model.activity.player.ActivityPlayerMainCollection
import com.cyvafen.model.activity.player.ActivityPlayerMaterial
import com.cyvafen.model.activity.player.ActivityPlayerMilestones
import com.cyvafen.model.activity.player.ActivityPlayerScaffold
import com.cyvafen.model.activity.player.ActivityPlayerTheme
import com.cyvafen.model.activity.player.ActivityPlayerVideoThumbnails
import com.cyvafen.model.activity.player.ActivitySkillMilestonesPlayer
import com.cyvafen.model.activity.player.ActivityToy
import com.cyvafen.model.activity.player.PrenatalCollection
import com.cyvafen.model.activity.player.PrenatalTag

/**
 * As a data class, equality, hashing, toString and copy come from every constructor property.
 * Parameters with defaults may be omitted: the nullable completion flags and minAge start at false
 * or 0 rather than null, skill and both prenatal lists start null, toys starts empty, and skipping
 * starts off with skipSecond 0. rating is typed Any?, so callers must check its runtime type.
 */
data class Activity(
    val id: Int,
    val name: String,
    val description: String,
    val purpose: String,
    val age: Int,
    val ageGroup: String,
    val activityType: String,
    val embedCode: String,
    val likesCount: Int,
    val videoId: String,
    val shareableVideoUrl: String,
    val shareableThumbnailUrl: String,
    val areaId: Int,
    val audio: String,
    val faved: Boolean,
    val completed: Boolean? = false,
    val pastDapsCompleted: Boolean? = false,
    val done: Boolean? = false,
    val rating: Any?,
    val minAge: Int? = 0,
    val overallRatingAvg: Int?,
    val materialsDescription: String?,
    val videoProviderThumbnails: ActivityPlayerVideoThumbnails?,
    val videoUrls: ActivityPlayerVideoThumbnails?,
    val materialsList: List<ActivityPlayerMaterial>,
    val milestones: List<ActivityPlayerMilestones>,
    val activityScaffolds: List<ActivityPlayerScaffold>,
    val activityThemes: List<ActivityPlayerTheme>,
    val mainCollection: ActivityPlayerMainCollection,
    val skill: ActivitySkillMilestonesPlayer? = null,
    val toys: List<ActivityToy> = emptyList(),
    val isSkipActive: Boolean = false,
    val skipSecond: Int = 0,
    val prenatalTags: List<PrenatalTag>? = null,
    val prenatalCollections: List<PrenatalCollection>? = null
)
