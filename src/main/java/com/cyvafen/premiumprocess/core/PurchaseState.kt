/*
 * Defines the ViewModel's two outputs: UiState for screen state such as a message or loader
 * visibility, and Effect for one-off purchase results.
 */
package com.cyvafen.premiumprocess.core

sealed class PurchaseState {

    sealed class UiState {
        /**
         * message holds a string resource id, such as R.string.ke_something_went_wrong.
         */
        data class ShowMessage(val message: Int) : UiState()
        data class Loading(val show: Boolean) : UiState()
    }

    sealed class Effect {
        data class PaymentProcessed(
            val isLearnSku: Boolean,
            val isInAppPurchase: Boolean
        ) : Effect()

        data class ProcessingPayment(val isInAppPurchase: Boolean) : Effect()

        data object ActivationFailure : Effect()
        data object RetryBackendNotification : Effect()
        data object Dismiss : Effect()
    }
}
