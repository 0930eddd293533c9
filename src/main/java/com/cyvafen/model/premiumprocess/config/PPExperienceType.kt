package com.cyvafen.model.premiumprocess.config

/**
 * @enum PPExperienceType, this defines the different experience types that are used for
 * the premium process.
 */
enum class PPExperienceType(
    val id: Int,
    val areaName: String
) {
    HOME(1, "home"),
    PLAY(2, "play"),
    PLAY_LEARN(3, "play_learn");

    companion object {
        private val map = entries.associateBy(PPExperienceType::id)
        /**
         * Unknown ids fall back to PLAY_LEARN, so an unmatched id never yields null.
         */
        fun fromId(type: Int) = map[type] ?: PLAY_LEARN
    }
}
