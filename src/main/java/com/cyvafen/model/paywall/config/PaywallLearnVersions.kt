/*
 * Maps numeric ids to learn paywall versions; only one version exists, so every lookup returns it.
 */
package com.cyvafen.model.paywall.config

enum class PaywallLearnVersions(
    val id: Int,
    val areaName: String,
) {
    LEARN_BULLETS(id = 1, areaName = "paywall_learn_v1_container");
    companion object {
        private val map = entries.associateBy(PaywallLearnVersions::id)
        /**
         * Any id other than 1, such as 0, still gives LEARN_BULLETS.
         */
        fun fromId(id: Int): PaywallLearnVersions = map[id] ?: LEARN_BULLETS
    }
}
