/*
 * Maps integer billing result codes to constants, each with a string label.
 */
package com.cyvafen.model.billing

enum class BillingErrorCode(val code: Int, val value: String) {
    SERVICE_TIMEOUT(-3, "service_time_out"),
    FEATURE_NOT_SUPPORTED(-2, "feature_not_supported"),
    SERVICE_DISCONNECTED(-1, "service_disconnected"),
    OK(0, "ok"),
    USER_CANCELED(1, "user_canceled"),
    SERVICE_UNAVAILABLE(2, "service_unavailable"),
    BILLING_UNAVAILABLE(3, "billing_unavailable"),
    ITEM_UNAVAILABLE(4, "item_unavailable"),
    DEVELOPER_ERROR(5, "developer_error"),
    ERROR(6, "error"),
    ITEM_ALREADY_OWNED(7, "item_already_owned"),
    ITEM_NOT_OWNED(8, "item_not_owned"),
    EMPTY_LIST(9, "empty_list"),
    UNKNOWN(10, "unknown");

    companion object {
        /**
         * Built once per class load; the codes are distinct, so each key maps to exactly one
         * constant.
         */
        private val map = BillingErrorCode.values().associateBy(BillingErrorCode::code)
        /**
         * Codes outside -3..10 return UNKNOWN. For example, fromCode(12) and fromCode(10) both
         * give UNKNOWN.
         */
        fun fromCode(code: Int) = map[code] ?: UNKNOWN
    }
}
