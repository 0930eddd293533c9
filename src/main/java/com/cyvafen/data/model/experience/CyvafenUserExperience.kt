/*
 * Maps each user experience to a numeric id, a plan type string and an experience name. fromId
 * looks a value up by id, and getCyvafenExperience turns a plan string into the experience to
 * show. getCyvafenExperience only ever returns PREMIUM, PLAY_PREMIUM, LEARN_PREMIUM,
 * CLASSROOMS_PREMIUM, CLASSROOM_FREEMIUM or FREEMIUM_VIDAS_USER.
 */
package com.cyvafen.data.model.experience

enum class CyvafenUserExperience(
    val id: Int,
    private val value: String,
    val planType: String,
    val expName: String,
) {
    PREMIUM(
        1,
        "A",
        "premium",
        "premium"
    ),
    FREEMIUM(
        2,
        "A",
        "freemium",
        "freemium"
    ),
    FREEMIUM_VIDAS_USER(
        4,
        "B",
        "freemium",
        "DAPVidas2.0"
    ),
    PLAY_PREMIUM(
        5,
        "A",
        "play",
        "play"
    ),
    LEARN_PREMIUM(
        6,
        "A",
        "learn",
        "learn"
    ),
    CLASSROOMS_PREMIUM(
        7,
        "A",
        "classrooms_premium",
        "classrooms_premium"
    ),
    CLASSROOM_FREEMIUM(
        8,
        "A",
        "classrooms_freemium",
        "classrooms_freemium"
    ),
    PREMIUM_FOR_LIFE(
        9,
        "A",
        "premium_lifetime",
        "premium_lifetime"
    ),
    PREMIUM_YEARLY(
        10,
        "A",
        "premium_yearly",
        "premium_yearly"
    );

    companion object {
        /**
         * The lookup is keyed by id; the ids are 1, 2 and 4 to 10, each used once.
         */
        private val map = CyvafenUserExperience.values().associateBy(CyvafenUserExperience::id)
        /**
         * An id with no entry, such as 3, throws a Throwable instead of returning null.
         */
        fun fromId(type: Int) = map[type] ?: throw Throwable("Invalid id: $type")
        fun getCyvafenExperience(currentPlan: String): CyvafenUserExperience = when {
            // This check runs first, so any plan containing "_lifetime", such as
            // "classrooms_lifetime", gives PREMIUM.
            currentPlan.contains("_lifetime") -> PREMIUM
            currentPlan == PREMIUM.planType ||
                    currentPlan == PREMIUM_FOR_LIFE.planType ||
                    currentPlan == PREMIUM_YEARLY.planType -> {
                PREMIUM
            }
            currentPlan == PLAY_PREMIUM.planType -> PLAY_PREMIUM
            currentPlan == LEARN_PREMIUM.planType -> LEARN_PREMIUM
            currentPlan == CLASSROOMS_PREMIUM.planType -> CLASSROOMS_PREMIUM
            // Matches are exact and case-sensitive, so "freemium" or "Premium" falls through to
            // the else branch.
            currentPlan == CLASSROOM_FREEMIUM.planType -> CLASSROOM_FREEMIUM
            else -> FREEMIUM_VIDAS_USER // Any other plan maps to the FREEMIUM VIDAS experience
        }
    }
}
