package com.cyvafen.model.events.eventvalues

/**
 * String values for the three kinds of content that can be favorited.
 */
enum class FavoriteType(val value: String) {
    ARTICLE("article"),
    SLIDESHOW("slideshow"),
    ACTIVITY("activity")
}
