package com.cyvafen.classrooms.feed.model

/**
 * Maps the string keys used for feed cards to enum constants, falling back to UNKNOWN.
 */
enum class FeedCardType(private val key: String) {
    ACTIVITY("Activity"), ASSIGNED_ACTIVITY("AssignedActivity"),
    MILESTONE("Milestone"), COMMENT("Comment"), SHARED_PLAN("SharedPlan"),
    SHARED_LESSON_PLAN("SharedLessonPlan"), CLASSROOMS_RESOURCE("ClassroomsResource"), ASSIGNED_CUSTOM_ACTIVITY("AssignedCustomActivity"), PLAN_ARTICLE("PlanArticle"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * Built once from every constant, so a lookup is a single map access.
         */
        private val map = values().associateBy(FeedCardType::key)
        /**
         * Matching is exact and case-sensitive: "SharedPlan" gives SHARED_PLAN, while "sharedplan"
         * or any unlisted key gives UNKNOWN.
         */
        fun fromKey(key: String): FeedCardType = map[key] ?: UNKNOWN
    }
}
