package com.cyvafen.data

/**
 * App-wide flags of the plan screens, the store rating and the intro.
 */
interface ICyvafenPrefs : BasePrefs {
    var activitySeen: Boolean
    var hasUserRating: Boolean
    var totalPlanDays: Int
    var currentDayIndex: Int

    fun setHasSeenIntroScreens(hasSeenIntroScreens: Boolean)
}
