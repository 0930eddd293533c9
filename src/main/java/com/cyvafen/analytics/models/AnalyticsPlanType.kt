/*
 * Translates a raw membership plan string into one of six analytics plan types, each carrying the
 * lowercase key it is matched against.
 */
package com.cyvafen.analytics.models

enum class AnalyticsPlanType(
    val key: String
) {
    FREEMIUM("freemium"),
    PREMIUM("premium"),
    CLASSROOMS_FREEMIUM("classrooms_freemium"),
    CLASSROOMS_PREMIUM("classrooms_premium"),
    PLAY("play"),
    LEARN("learn");

    companion object {
        // Unknown plans fall back to FREEMIUM, or to PLAY when fallbackToPlay is set.
        fun resolve(membershipPlan: String, fallbackToPlay: Boolean = false): AnalyticsPlanType = when {
            // Substring checks run before the exact key matches, so "family_yearly" resolves to
            // PREMIUM here, while "classrooms_premium" contains none of the three substrings and
            // reaches its own exact match.
            membershipPlan.contains("premium_") -> PREMIUM
            membershipPlan.contains("_lifetime") -> PREMIUM
            membershipPlan.contains("yearly") -> PREMIUM
            membershipPlan == PLAY.key -> PLAY
            membershipPlan == LEARN.key -> LEARN
            membershipPlan == CLASSROOMS_FREEMIUM.key -> CLASSROOMS_FREEMIUM
            membershipPlan == CLASSROOMS_PREMIUM.key -> CLASSROOMS_PREMIUM
            membershipPlan == PREMIUM.key -> PREMIUM
            membershipPlan == FREEMIUM.key -> FREEMIUM
            !fallbackToPlay -> FREEMIUM
            else -> PLAY
        }
    }
}
