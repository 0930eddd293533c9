/*
 * Maps numeric ids to play paywall versions; the single entry is also the fallback.
 */
package com.cyvafen.model.paywall.config

enum class PaywallPlayVersions(
    val id: Int,
    val areaName: String,
) {
    PLAY_BULLETS(id = 1, areaName = "paywall_play_v1_container");
    companion object {
        private val map = entries.associateBy(PaywallPlayVersions::id)
        /**
         * Every id other than 1 also returns PLAY_BULLETS.
         */
        fun fromId(id: Int): PaywallPlayVersions = map[id] ?: PLAY_BULLETS
    }
}
