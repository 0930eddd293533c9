/*
 * Lists four paywall areas, each with a numeric id, an area name and a source name, and maps an id
 * back to its entry.
 */
package com.cyvafen.model.paywall.config

enum class PaywallExperienceType(
    val id: Int,
    val areaName: String,
    val sourceName: String
) {
    HOME(id = 1, areaName = "home", sourceName = "home"),
    PLAY(id = 2, areaName = "play", sourceName = "paywallPlay"),
    PLAY_LEARN(id = 3, areaName = "play_learn", sourceName = "paywallPlayLearn"),
    LEARN(id = 4, areaName = "learn", sourceName = "paywallLearn");

    companion object {
        /**
         * Built once and keyed by id; the four ids are distinct, so no entry is overwritten.
         */
        private val map = entries.associateBy(PaywallExperienceType::id)

        /**
         * Unknown ids fall back to PLAY_LEARN, not HOME, so fromId(9) and fromId(3) both give
         * PLAY_LEARN.
         */
        fun fromId(id: Int): PaywallExperienceType = map[id] ?: PLAY_LEARN
    }
}
