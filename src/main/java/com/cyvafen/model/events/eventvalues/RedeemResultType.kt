package com.cyvafen.model.events.eventvalues

/**
 * Result strings for a redeem attempt: success or one of three fail_ reasons.
 */
enum class RedeemResultType(val result: String) {
    SUCCESS("success"),
    EXPIRED("fail_expired"),
    INVALID("fail_invalid"),
    ERROR("fail_error")
}
