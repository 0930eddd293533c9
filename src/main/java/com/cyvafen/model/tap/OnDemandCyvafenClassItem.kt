/*
 * Holds one on-demand class entry: fixed descriptive and video fields plus var flags such as
 * faved, locked and completed, which can change in place on one instance.
 */
package com.cyvafen.model.tap

import com.cyvafen.model.activity.player.ActivityPlayerVideoThumbnails

/**
 * Omitted video and age-group fields stay null; isOnDemandItem defaults to true.
 */
data class OnDemandCyvafenClassItem(
        val id: Int,
        val name: String?,
        val age: Int,
        val ageGroup: String? = null,
        val activityType: String,
        val isHoliday: Boolean,
        val minAge: Int,
        val skillId: Int?,
        val areaId: Int?,
        val purpose: String,
        val description: String,
        val videoProviderThumbnails: ActivityPlayerVideoThumbnails? = null,
        val videoUrls: VideoUrls? = null,
        val videoId: String? = null,
        val shareableVideoUrl: String,
        val shareableThumbnailUrl: String,
        var faved: Boolean,
        val rating: Int?,
        var dapLifesChecked: Boolean,
        var locked: Boolean,
        var completed: Boolean,
        var view: Boolean,
        val isOnDemandItem: Boolean? = true
) : BaseItem
