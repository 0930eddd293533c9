/*
 * Maps raw activity type strings to camel-case event values. fromId resolves only an exact entry
 * value, while getEventActivityType translates other spellings, one of them by area, and returns
 * any unmatched string, including an already converted value, unchanged.
 */
package com.cyvafen.model.events.eventvalues

import com.cyvafen.model.common.CyvafenArea

enum class ActivityType(val value: String) {
    DEV_ACT("devAct"),
    RECIPES("recipes"),
    TIPS("tips"),
    HEALTH_ACT("healthAct"),
    WEBINAR_SESSION("webinarSession"),
    INTERACTIVE_SESSION("interactiveSession");

    companion object {
        /**
         * Keyed by each entry's value, so fromId is exact and case-sensitive; a string such as
         * "DevAct" or "" throws IllegalArgumentException.
         */
        private val map = entries.associateBy(ActivityType::value)
        fun fromId(value: String): ActivityType =
            map[value] ?: throw IllegalArgumentException("invalid ActivityType type: $value")

        fun getEventActivityType(activityType: String, areaId: Int): String {
            return when (activityType) {
                // Example: "activity" with the HEALTH area id gives "healthAct"; with any other
                // area id it gives "devAct".
                ACTIVITY_TYPE -> if (areaId == CyvafenArea.HEALTH.id) HEALTH_ACT.value else DEV_ACT.value
                WEBINAR, WEBINAR_SESSION_TYPE -> WEBINAR_SESSION.value
                RECIPE_TYPE -> RECIPES.value
                INTERACTIVE, INTERACTIVE_SESSION_TYPE -> INTERACTIVE_SESSION.value
                TIP_TYPE -> TIPS.value
                else -> activityType
            }
        }

        private const val ACTIVITY_TYPE = "activity"
        private const val WEBINAR = "Webinar"
        private const val INTERACTIVE = "Interactive"
        private const val WEBINAR_SESSION_TYPE = "webinar_session"
        private const val RECIPE_TYPE = "recipe"
        private const val INTERACTIVE_SESSION_TYPE = "interactive_session"
        private const val TIP_TYPE = "tip"
    }
}
