/*
 * Holds one activity's ids, age data, texts, video media and thumbnails, plus lists of scaffolds,
 * themes, materials, milestones and skills; no property is nullable.
 */
package com.cyvafen.model.classrooms.response

import com.cyvafen.model.classrooms.VideoMedia
import com.cyvafen.model.classrooms.VideoThumbnails

data class Activity(
    val activityScaffolds: List<ActivityScaffold>,
    val activityThemes: List<ActivityTheme>,
    val activityType: String,
    val age: Int,
    val ageGroup: String,
    val areaId: Int,
    val comments: List<Any>,
    val description: String,
    val id: Int,
    val materials: List<MaterialX>,
    val milestones: List<MilestoneX>,
    val name: String,
    val purpose: String,
    val relatedSkills: List<RelatedSkill>,
    val type: String,
    val videoMedia: VideoMedia,
    val videoThumbnails: VideoThumbnails
)
