package com.cyvafen.navigation

import android.content.Context
import android.content.Intent

import com.cyvafen.model.common.CyvafenArea

interface IActivityDetailPlayerNavigationProvider {
    /**
     * babyId and planId default to -1 rather than null; position has no default, so callers
     * skipping earlier defaults must pass it by name.
     */
    fun activityDetail(
        context: Context,
        activityId: Int,
        babyId: Int? = -1,
        planId: Int? = -1,
        areaId: Int = CyvafenArea.PHYSICAL.id,
        isFirst: Boolean = true,
        title: String? = null,
        stepId: Int? = null,
        isPremium: Boolean = true,
        position: Int,
        subtitle: String? = null,
        isEnabled: Boolean = false,
        itemId: Int? = null,
        parentId: Int? = null,
        tag: String? = null
    ): Intent
}
