package com.cyvafen.model.events.eventvalues

/**
 * Four feed engagement action values, each resolvable back to its entry through fromId.
 */
enum class FeedEngagementAction(val actionValue: String) {
    VIEW_ACTIVITY("viewActivity"),
    VIEW_ARTICLE("viewArticle"),
    VIEW_MILESTONE("viewMilestone"),
    OPEN_RESOURCE("openResource");

    companion object {
        /**
         * Exact, case-sensitive lookup by actionValue; an unmatched string throws
         * IllegalArgumentException.
         */
        private val map = entries.associateBy(FeedEngagementAction::actionValue)
        fun fromId(value: String) = map[value] ?: throw IllegalArgumentException("invalid ActivityType type: $value")
    }
}
