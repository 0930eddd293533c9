/*
 * Groups a list of Slideshow items with status flags and the nullable milestones and skill types
 * from ActivityDetail.Activity.
 */
package com.cyvafen.dto.slideshows

import com.cyvafen.model.activity.v4.ActivityDetail

/**
 * subcategoryId and subcategoryName default to null, so callers may leave them out of the
 * constructor.
 */
data class Slideshows(
    val id: Int,
    val areaId: Int,
    val name: String,
    val age: Int,
    val picture: String,
    val faved: Boolean,
    val content: List<Slideshow>,
    val dapLifesChecked: Boolean,
    val locked: Boolean,
    val completed: Boolean,
    val view: Boolean,
    val milestones: List<ActivityDetail.Activity.Milestone>?,
    val skill: ActivityDetail.Activity.Skill?,
    val subcategoryId: Int? = null,
    val subcategoryName: String? = null
)
