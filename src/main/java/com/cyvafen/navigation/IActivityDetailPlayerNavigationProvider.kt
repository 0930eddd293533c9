package com.cyvafen.navigation

import android.content.Context
import android.content.Intent

import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilities.ActivityType

interface IActivityDetailPlayerNavigationProvider {
    /**
     * babyId and planId default to -1 rather than null. source is the screen the activity is
     * opened from (a Source value), activityType an ActivityType id.
     */
    fun activityDetail(
        context: Context,
        activityId: Int,
        babyId: Int? = -1,
        planId: Int? = -1,
        areaId: Int = CyvafenArea.PHYSICAL.id,
        isFirst: Boolean = true,
        source: String? = null,
        stepId: Int? = null,
        isPremium: Boolean = true,
        activityType: Int = ActivityType.Cyvafen.id,
        subtitle: String? = null,
        isEnabled: Boolean = false,
        itemId: Int? = null,
        parentId: Int? = null,
    ): Intent
}
