/*
 * Ties each payment source constant to its string, for lookup by that string.
 */
package com.cyvafen.model.events.payments

enum class PaymentSource(val value: String) {
    PREMIUM_PROCESS("premium_process"),
    MA_IN_APP_PROMO("InAppPromo"),
    MA_IN_DAP_PRIMO("InDapPromo");

    companion object {
        private val map = PaymentSource.values().associateBy(PaymentSource::value)
        /**
         * Matching is exact and case-sensitive, so an unknown string such as "inapppromo" falls
         * back to PREMIUM_PROCESS.
         */
        fun fromValue(value: String) = map[value] ?: PREMIUM_PROCESS
    }
}
