package com.cyvafen.flowbilling

/**
 * Steps of a purchase or restore as BillingRepository reports them: the billing flow launched
 * (or not), the store's answer, then the backend notification (Processing, then Processed or a
 * failure).
 */
sealed class BillingPurchaseState {
    object LaunchBillingSuccess : BillingPurchaseState()
    data class LaunchBillingError(val code: Int) : BillingPurchaseState()
    object LoadSkuDetailError : BillingPurchaseState()
    data class PurchaseSuccess(val sku: String) : BillingPurchaseState()
    object UserCanceled : BillingPurchaseState()
    object AlreadyOwned : BillingPurchaseState()
    object UnknownUpdateFailure : BillingPurchaseState()
    data class Processing(val sku: String) : BillingPurchaseState()
    data class Processed(val sku: String) : BillingPurchaseState()
    object ActivationFailure : BillingPurchaseState()
    object RetryBackNotification : BillingPurchaseState()
}
