/*
 * Turns billing purchase states into one-shot Effect events for the screen, and starts purchase
 * flows. Creating the view model starts collecting the repository's billing state. Each state maps
 * to at most one Effect, which postEffect emits on the main dispatcher, and several states produce
 * no Effect at all. startPurchaseFlow only launches billing on the IO dispatcher; its outcome
 * reaches the screen through the observed billing state.
 */
package com.cyvafen.appkinedu.ui.main.promoscreen

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.flowbilling.BillingPurchaseState
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilitiesandroid.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class NativePurchaseViewModel(
    private val billingRepository: BillingRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event. An event emitted while nothing is collecting is dropped.
     */
    private val _effect = MutableSharedFlow<Effect>()
    /**
     * Only a read-only view is exposed, so nothing outside this class can emit effects.
     */
    val effect: SharedFlow<Effect>
        get() = _effect.asSharedFlow()

    init {
        observeBillingState()
    }

    private fun observeBillingState() {
        // This launch passes no dispatcher, so it runs on viewModelScope's main dispatcher until
        // the view model is cleared.
        viewModelScope.launch {
            billingRepository.billingState.collect { state ->
                Timber.v(state.toString())
                when (state) {
                    BillingPurchaseState.ActivationFailure -> {
                        postEffect(Effect.ActivationFailure)
                    }
                    BillingPurchaseState.AlreadyOwned -> {
                        postEffect(Effect.ShowMessage(R.string.payment_item_already_owned))
                    }
                    is BillingPurchaseState.LaunchBillingError -> {
                        // empty
                    }
                    BillingPurchaseState.LaunchBillingSuccess -> {
                        // empty
                    }
                    // A failed SKU detail load and a user cancel both close the screen through
                    // Dismiss.
                    BillingPurchaseState.LoadSkuDetailError -> {
                        postEffect(Effect.Dismiss)
                    }
                    is BillingPurchaseState.Processed -> {
                        // The effect carries whether the purchased sku is a learn SKU; for
                        // example, a learn SKU yields PaymentProcessed(true).
                        postEffect(Effect.PaymentProcessed(AvailableSkus.isLearnSku(state.sku)))
                    }
                    is BillingPurchaseState.Processing -> {
                        postEffect(Effect.ShowMessage(R.string.payment_order_processing))
                    }
                    is BillingPurchaseState.PurchaseSuccess -> {
                        // empty
                    }
                    BillingPurchaseState.RetryBackNotification -> {
                        postEffect(Effect.RetryBackendNotification)
                    }
                    BillingPurchaseState.UnknownUpdateFailure -> {
                        // empty
                    }
                    BillingPurchaseState.UserCanceled -> {
                        postEffect(Effect.Dismiss)
                    }
                    else -> {}
                }
            }
        }
    }

    fun startPurchaseFlow(
        sku: String,
        activity: Activity,
        source: String,
        path: String,
        testType: String?
    ) {
        // Nothing is returned here; any result reaches the screen only through billingState,
        // mapped in observeBillingState.
        viewModelScope.launch(ioDispatcher) {
            billingRepository.launchBillingFlow(sku, activity, source, path, testType)
        }
    }

    private fun postEffect(effect: Effect) {
        // Each effect is emitted in its own coroutine, so the billing-state collector never waits
        // on a slow effect collector.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }
}
