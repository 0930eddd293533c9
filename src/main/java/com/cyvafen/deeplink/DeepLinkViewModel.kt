/*
 * Drives a purchase screen. It listens to the billing repository's state stream and turns each
 * state into either a one-off Effect or a UiState, both exposed as LiveData. Purchases and SKU
 * price lookups run on the IO dispatcher, while every LiveData update is posted from a coroutine
 * on the main dispatcher. All coroutines live in viewModelScope, so they stop when the ViewModel
 * is cleared.
 */
package com.cyvafen.deeplink

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.flowbilling.BillingPurchaseState
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.mapSkuDetails
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilitiesandroid.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class DeepLinkViewModel(
    private val billingRepository: BillingRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Effects go out wrapped in Event, while states are posted as plain UiState values.
     */
    private val _effect = MutableLiveData<Event<Effect>>()
    private val _state = MutableLiveData<UiState>()
    val effect: LiveData<Event<Effect>> get() = _effect
    val state: LiveData<UiState> get() = _state

    private var paymentSource = ""
    private var paymentPath = ""

    init {
        // Collection starts at construction and runs on the IO dispatcher for the ViewModel's
        // lifetime; each billing state is logged, then mapped below.
        viewModelScope.launch(ioDispatcher) {
            billingRepository.billingState.collect { billingState ->
                Timber.tag(TAG).v(billingState.toString())
                // States mapped to Unit cause no UI change. Launch errors, SKU detail errors and
                // unknown update failures share one message resource, while already-owned gets its
                // own.
                when (billingState) {
                    BillingPurchaseState.LaunchBillingSuccess -> Unit
                    is BillingPurchaseState.LaunchBillingError -> {
                        showUiMessage(R.string.ke_something_went_wrong)
                    }
                    is BillingPurchaseState.PurchaseSuccess -> Unit
                    BillingPurchaseState.AlreadyOwned -> {
                        showUiMessage(R.string.payment_item_already_owned)
                    }
                    BillingPurchaseState.LoadSkuDetailError -> {
                        showUiMessage(R.string.ke_something_went_wrong)
                    }
                    BillingPurchaseState.ActivationFailure -> {
                        postEffect(Effect.ActivationFailure)
                    }
                    BillingPurchaseState.RetryBackNotification -> {
                        postEffect(Effect.RetryBackendNotification)
                    }
                    BillingPurchaseState.UnknownUpdateFailure -> {
                        showUiMessage(R.string.ke_something_went_wrong)
                    }
                    BillingPurchaseState.UserCanceled -> Unit
                    is BillingPurchaseState.Processing -> {
                        postEffect(Effect.ProcessingPayment)
                    }
                    is BillingPurchaseState.Processed -> {
                        // The processed SKU is checked with AvailableSkus.isLearnSku, and that
                        // flag travels in PaymentProcessed.
                        postEffect(Effect.PaymentProcessed(AvailableSkus.isLearnSku((billingState.sku))))
                    }
                }
            }
        }
    }

    /**
     * Records source and path, then asks the repository to start the billing flow for the SKU with
     * the given activity, all on the IO dispatcher.
     */
    fun startPurchaseFlow(sku: String, activity: Activity, source: String, path: String) {
        viewModelScope.launch(ioDispatcher) {
            paymentPath = path
            paymentSource = source
            billingRepository.launchBillingFlow(sku, activity, source, path)
        }
    }

    /**
     * Get sku details to display price
     */
    fun loadSkuDetails(sku: String) {
        viewModelScope.launch(ioDispatcher) {
            val skuList = listOf(sku)
            // Queries a one-item list and keeps only the first result; an empty result is treated
            // as no details and dismisses the screen instead of showing a price.
            val details = billingRepository.querySkuDetailList(skuList).firstOrNull()
            if (details != null) {
                val skuDetail = mapSkuDetails(details)
                // For example, an introductory price of "" is posted as null, while a non-empty
                // one is passed through unchanged.
                postState(
                    UiState.DisplayDetails(
                        skuDetail.price,
                        if (skuDetail.introductoryPrice.isEmpty()) null else skuDetail.introductoryPrice,
                        skuDetail.priceCurrencyCode
                    )
                )
            } else {
                Timber.tag("loadSkuDetails").e(Throwable("No sku details found"))
                postEffect(Effect.Dismiss)
            }
        }
    }

    internal fun showUiMessage(message: Int) {
        postState(UiState.ShowMessage(message))
    }

    /**
     * If several values are posted before the main thread handles them, LiveData keeps only the
     * last one.
     */
    private fun postState(newState: UiState) = viewModelScope.launch(mainDispatcher) {
        _state.postValue(newState)
    }

    /**
     * Uses the same posting path as postState, but wraps each effect in a new Event before
     * observers see it.
     */
    internal fun postEffect(effectValue: Effect) = viewModelScope.launch(mainDispatcher) {
        _effect.postValue(Event(effectValue))
    }

    companion object {
        internal val TAG = DeepLinkViewModel::class.java.simpleName
    }
}
