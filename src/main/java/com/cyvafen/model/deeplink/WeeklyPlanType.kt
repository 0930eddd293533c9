/*
 * Closed set of three plan kinds, each a singleton carrying a name and a numeric id; the companion
 * maps either key back to its singleton.
 */
package com.cyvafen.model.deeplink

sealed class WeeklyPlanType(val name: String, val id: Int) {
    companion object {
        private const val PLAY_NAME = "play"
        private const val LEARN_NAME = "learn"
        private const val UNDEFINED_NAME = ""

        private const val PLAY_ID = 1
        private const val LEARN_ID = 2
        private const val UNDEFINED_ID = -1

        /**
         * Any id other than 1 or 2, such as 0 or 7, yields Undefined, so lookups never fail.
         */
        fun fromId(id: Int) = when (id) {
            PLAY_ID -> Play
            LEARN_ID -> Learn
            else -> Undefined
        }

        /**
         * Matching is exact and case-sensitive, so "Play" gives Undefined.
         */
        fun fromName(name: String) = when (name) {
            PLAY_NAME -> Play
            LEARN_NAME -> Learn
            else -> Undefined
        }
    }

    object Play : WeeklyPlanType(PLAY_NAME, PLAY_ID)
    object Learn : WeeklyPlanType(LEARN_NAME, LEARN_ID)
    object Undefined : WeeklyPlanType(UNDEFINED_NAME, UNDEFINED_ID)
}
