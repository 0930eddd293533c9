package com.cyvafen.model.events.eventvalues

/**
 * String values for the five kinds of thing that can be shared.
 */
enum class ShareType(val value: String) {
    ARTICLE("article"),
    SLIDESHOW("slideshow"),
    ACTIVITY("activity"),
    APP("app"),
    UNLOCK("unlock")
}
