/*
 * Tags where a purchase starts: each of the three singleton sources carries a distinct integer id,
 * also exposed as compile-time constants.
 */
package com.cyvafen.model.paywall

sealed class PurchaseSource(val id: Int) {

    object Paywall : PurchaseSource(SOURCE_PAYWALL_ID)
    object PremiumProcess : PurchaseSource(SOURCE_PP_ID)
    object LastChancePaywall : PurchaseSource(SOURCE_LCP_ID)

    companion object {
        const val SOURCE_PAYWALL_ID = 1
        const val SOURCE_PP_ID = 2
        const val SOURCE_LCP_ID = 3
    }
}
