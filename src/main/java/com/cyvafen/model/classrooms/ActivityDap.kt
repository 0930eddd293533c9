/*
 * Describes one activity with its age grouping, video thumbnails, scaffolds and themes.
 * SkillActivity wraps it inside a day plan's list.
 */
package com.cyvafen.model.classrooms

import com.cyvafen.model.activity.ActivityTheme

data class ActivityDap(
    val id: Int,
    val name: String,
    val purpose: String,
    val areaId: Int,
    val age: Int,
    val ageGroup: String,
    val videoThumbnails: VideoThumbnails,
    val activityScaffolds: List<ActivityScaffold>,
    val activityThemes: List<ActivityTheme>,
    val activityType: String,
)
