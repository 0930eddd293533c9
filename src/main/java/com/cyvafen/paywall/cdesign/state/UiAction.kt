/*
 * Taps from the paywall rows: buy with a SKU and source, dismiss, or redeem a coupon.
 */
package com.cyvafen.paywall.cdesign.state

sealed class UiAction {
    data class OnBuyClick(val sku: String, val source: String) : UiAction()
    object OnDismissClick : UiAction()
    object OnRedeemCoupon : UiAction()
}
