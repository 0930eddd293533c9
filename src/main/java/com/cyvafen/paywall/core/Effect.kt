/*
 * Lists the one-off actions the paywall screen reacts to through BillingViewModel.effect.
 */
package com.cyvafen.paywall.core

sealed class Effect {
    data class PaymentProcessed(val isLearnSku: Boolean): Effect()
    object Dismiss: Effect()
    object ActivationFailure: Effect()
    object ProcessingPayment: Effect()
    object RetryBackendNotification: Effect()
}
