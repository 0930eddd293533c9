/*
 * One-off signals from DeepLinkViewModel; only PaymentProcessed carries data, the learn-SKU flag.
 */
package com.cyvafen.deeplink

sealed class Effect {
    object ActivationFailure : Effect()
    object RetryBackendNotification : Effect()
    object Dismiss : Effect()
    object ProcessingPayment : Effect()
    data class PaymentProcessed(val isLearnSku: Boolean) : Effect()
}
