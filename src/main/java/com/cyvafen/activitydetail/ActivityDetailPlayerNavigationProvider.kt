/*
 * Turns the activity detail request into an Intent from ActivityDetailActivity.newInstance,
 * passing on only the activity id, area id, source, activity type and a flag derived from planId.
 */
package com.cyvafen.activitydetail

import android.content.Context
import android.content.Intent

import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider

class ActivityDetailPlayerNavigationProvider : IActivityDetailPlayerNavigationProvider {
    /**
     * A null planId becomes -1, so null, 0 or a negative id gives openFromPlan false, while planId
     * 7 gives true.
     */
    override fun activityDetail(
        context: Context,
        activityId: Int,
        babyId: Int?,
        planId: Int?,
        areaId: Int,
        isFirst: Boolean,
        source: String?,
        stepId: Int?,
        isPremium: Boolean,
        activityType: Int,
        subtitle: String?,
        isEnabled: Boolean,
        itemId: Int?,
        parentId: Int?
    ): Intent {
        // A plan id above 0 means the activity was opened from the plan.
        return ActivityDetailActivity.newInstance(
            context = context,
            activityId = activityId,
            areaId = areaId,
            source = source,
            activityType = activityType,
            openFromPlan = (planId ?: -1) > 0
        )
    }
}
