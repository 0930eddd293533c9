package com.cyvafen.model.events.eventvalues

/**
 * Keys for the three kinds of item on the home feed.
 */
enum class FeedHomeType(val key: String) {
    LEAD_GENERATOR("leadGenerator"),
    WELCOME_ENTRY("welcomeEntry"),
    FEED_ENTRY("feedEntry")
}
