/*
 * Maps numeric paywall ids to the three design objects, falling back for unknown ids.
 */
package com.cyvafen.paywall

sealed class AvailablePaywalls(val paywallId: Int, private val paywallName: String) {
    data object DesignAPlay : AvailablePaywalls(12, "a")
    data object DesignAPlayLearn : AvailablePaywalls(13, "a")
    data object DesignALearn : AvailablePaywalls(14, "a")

    companion object {
        /**
         * Any unmatched id, for example 99, yields DesignAPlay, the same as id 12.
         */
        fun paywallFromId(id: Int): AvailablePaywalls {
            return when (id) {
                12 -> DesignAPlay
                13 -> DesignAPlayLearn
                14 -> DesignALearn
                else -> DesignAPlay
            }
        }
    }
}
