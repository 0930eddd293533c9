/*
 * Click actions sent from list rows; a buy carries the sku and source.
 */
package com.cyvafen.premiumprocess.cdesign.state

sealed class UiAction {
    object OnRedeemCoupon : UiAction()
    object OnDismissClick : UiAction()
    data class OnBuyClick(val sku: String, val source: String) : UiAction()
}
