/*
 * Maps numeric ids to play-learn paywall versions; with a single entry, every lookup returns it.
 */
package com.cyvafen.model.paywall.config

enum class PaywallPlayLearnVersions(
    val id: Int,
    val areaName: String,
) {
    PLAY_LEARN_BULLETS(id = 1, areaName = "paywall_play_learn_v1_container");
    companion object {
        private val map = entries.associateBy(PaywallPlayLearnVersions::id)
        /**
         * Any unmatched id, such as 5, still gives PLAY_LEARN_BULLETS.
         */
        fun fromId(id: Int): PaywallPlayLearnVersions = map[id] ?: PLAY_LEARN_BULLETS
    }
}
