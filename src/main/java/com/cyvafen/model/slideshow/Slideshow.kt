/*
 * Describes a slideshow with its content, milestones and skill, reusing the activity detail's
 * nested types; unlike the on-demand item, name and areaId are non-null and every flag is
 * read-only.
 */
package com.cyvafen.model.slideshow

import com.cyvafen.model.activity.v4.ActivityDetail

data class Slideshow(
    val id: Int,
    val name: String,
    val age: Int,
    val areaId: Int,
    val domainId: Int?,
    val subcategoryId: Int? = null,
    val subcategoryName: String? = null,
    val picture: String,
    val faved: Boolean,
    val content: List<Content>,
    val dapLifesChecked: Boolean,
    val locked: Boolean,
    val completed: Boolean,
    val view: Boolean,
    val milestones: List<ActivityDetail.Activity.Milestone>?,
    val skill: ActivityDetail.Activity.Skill?
)
