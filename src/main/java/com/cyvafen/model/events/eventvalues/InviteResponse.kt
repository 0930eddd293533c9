package com.cyvafen.model.events.eventvalues

/**
 * There are only two outcomes, read through responseValue, not value.
 */
enum class InviteResponse(val responseValue: String) {
    ACCEPTED("accepted"),
    DECLINED("declined")
}
