/*
 * Actions the last-chance paywall can report: buying a given sku, closing, and three link taps.
 */
package com.cyvafen.paywall.lastchance.state

sealed class UiAction {
    data class OnBuyClick(val sku: String) : UiAction()
    object onCloseClick : UiAction()
    object TermsConditionsClick : UiAction()
    object PrivacyPolicyClick : UiAction()
    object RestorePurchaseClick : UiAction()
}
