package com.cyvafen.activitydetail

import android.content.Context
import android.content.Intent

import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider

class ActivityDetailPlayerNavigationProvider : IActivityDetailPlayerNavigationProvider {
    override fun activityDetail(
        context: Context,
        activityId: Int,
        childId: Int?,
        stepId: Int?,
        areaId: Int,
        isPremium: Boolean,
        title: String?,
        duration: Int?,
        isFavorite: Boolean,
        slotOrder: Int,
        activityAreaName: String?,
        isLocked: Boolean,
        skillId: Int?,
        kitId: Int?,
        source: String?
    ): Intent {
        // title and duration are passed on as activityName and activityDuration; every other
        // forwarded argument keeps its name.
        return ActivityDetailActivity.newInstance(
            context = context,
            activityId = activityId,
            childId = childId,
            stepId = stepId,
            areaId = areaId,
            activityName = title,
            activityDuration = duration,
            isFavorite = isFavorite,
            slotOrder = slotOrder,
            activityAreaName = activityAreaName,
            isLocked = isLocked,
            skillId = skillId,
            kitId = kitId,
            source = source
        )
    }
}
