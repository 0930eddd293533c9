package com.cyvafen.model.events.eventvalues

/**
 * Generic success or fail string values for a response outcome.
 */
enum class Response(val responseValue: String) {
    SUCCESS("success"),
    FAIL("fail")
}
