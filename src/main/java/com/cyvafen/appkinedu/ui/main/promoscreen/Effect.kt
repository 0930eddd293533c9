/*
 * Events the purchase view model emits once each: ShowMessage carries a string resource id, and
 * PaymentProcessed carries a learn-SKU flag.
 */
package com.cyvafen.appkinedu.ui.main.promoscreen

sealed interface Effect {
    object Dismiss : Effect
    object RetryBackendNotification : Effect
    object ProcessingPayment : Effect
    object ActivationFailure : Effect
    data class PaymentProcessed(val isLearnSku: Boolean) : Effect
    data class ShowMessage(val message: Int) : Effect
}
