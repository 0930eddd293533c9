/*
 * Maps each tracker home screen to a fixed numeric id, and back again through fromId.
 */
package com.cyvafen.navigation.model.babytracker

sealed class BabyTrackerEntryPoint(val id: Int) {
    data object SleepHome: BabyTrackerEntryPoint(1)
    data object FeedHome: BabyTrackerEntryPoint(2)
    data object GrowthHome: BabyTrackerEntryPoint(3)
    data object DiaperHome: BabyTrackerEntryPoint(6)
    data object PumpHome: BabyTrackerEntryPoint(8)
    data object SolidsHome: BabyTrackerEntryPoint(9)

    companion object {
        /**
         * The ids are not contiguous. Any unlisted id, such as 0, 4, 5 or 7, falls back to
         * FeedHome, so fromId(id).id equals id only for 1, 2, 3, 6, 8 and 9.
         */
        fun fromId(id: Int): BabyTrackerEntryPoint {
            return when (id) {
                1 -> SleepHome
                2 -> FeedHome
                3 -> GrowthHome
                6 -> DiaperHome
                8 -> PumpHome
                9 -> SolidsHome
                else -> FeedHome
            }
        }
    }
}
