package com.cyvafen.model.events.eventvalues

/**
 * String values for the four feed engagement type entries.
 */
enum class FeedEngagementType(val typeValue: String) {
    WATCH_NOW("watchNow"),
    LEARN_MORE("learnMore"),
    TRY_IT_NOW("tryItNow"),
    OPEN_IT_NOW("openItNow")
}
