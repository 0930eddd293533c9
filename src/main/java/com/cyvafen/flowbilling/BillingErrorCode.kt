package com.cyvafen.flowbilling

/**
 * Names a Play Billing response code for the payment debug events; codes the library doesn't
 * list are named UNKNOWN.
 */
object BillingErrorCode {
    fun getErrorName(code: Int): String =
        com.cyvafen.model.billing.BillingErrorCode.fromCode(code).name
}
