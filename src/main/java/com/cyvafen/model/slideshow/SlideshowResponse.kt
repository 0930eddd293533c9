/*
 * Wraps one Slideshow with an optional milestone list and skill; callers must null-check both.
 */
package com.cyvafen.model.slideshow

import com.cyvafen.model.activity.v4.ActivityDetail

data class SlideshowResponse(
    val slideshow: Slideshow,
    val milestones: List<ActivityDetail.Activity.Milestone>?,
    val skill: ActivityDetail.Activity.Skill?

)
