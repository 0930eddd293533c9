/*
 * Turns the billing repository's purchase states into screen state and one-off effects for the
 * purchase UI. The init block collects the repository's state stream on the IO dispatcher. Each
 * state maps to a UiState (a message or the loader) or an Effect wrapped in Event, and both are
 * handed to LiveData through coroutines on the main dispatcher. startPurchaseFlow and
 * restorePurchase only call into the repository, so their results come back through that same
 * stream, not as return values.
 */
package com.cyvafen.premiumprocess.core

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.flowbilling.BillingPurchaseState
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.params
import com.cyvafen.utilitiesandroid.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class BillingViewModel(
    private val billingRepository: BillingRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val eventLogger: IEventLogger
) : ViewModel() {

    /**
     * Effects are one-off outcomes, each wrapped in a new Event, while state keeps the latest
     * UiState for observers.
     */
    private val _effect: MutableLiveData<Event<PurchaseState.Effect>> = MutableLiveData()
    val effect: LiveData<Event<PurchaseState.Effect>> = _effect

    private val _state: MutableLiveData<PurchaseState.UiState> = MutableLiveData()
    val state: LiveData<PurchaseState.UiState> = _state

    private var paymentSource = ""
    private var paymentPath = ""

    init {
        // Maps billing repository states to UI state and one-off effects
        viewModelScope.launch(ioDispatcher) {
            // collect suspends for as long as the stream runs, so this coroutine lives until
            // viewModelScope is cancelled when the ViewModel is cleared.
            billingRepository.billingState.collect { billingState ->
                Timber.tag(TAG).v("$billingState")
                when(billingState) {
                    is BillingPurchaseState.LaunchBillingError -> showUiMessage(R.string.ke_something_went_wrong)
                    // A successful launch changes nothing here, because the outcome arrives later
                    // as Processing or Processed.
                    BillingPurchaseState.LaunchBillingSuccess -> { }
                    BillingPurchaseState.LoadSkuDetailError -> showUiMessage(R.string.ke_something_went_wrong)
                    // The loader is hidden before the failure effect, so the screen is not left
                    // showing a spinner.
                    BillingPurchaseState.ActivationFailure -> {
                        postState(PurchaseState.UiState.Loading(show = false))
                        postEffect(PurchaseState.Effect.ActivationFailure)
                    }
                    BillingPurchaseState.RetryBackNotification -> {
                        postEffect(PurchaseState.Effect.RetryBackendNotification)
                    }
                    BillingPurchaseState.AlreadyOwned -> showUiMessage(R.string.payment_item_already_owned)
                    BillingPurchaseState.UnknownUpdateFailure -> showUiMessage(R.string.ke_something_went_wrong)
                    BillingPurchaseState.UserCanceled -> {}
                    is BillingPurchaseState.Processing -> {
                        // The SKU is mapped to its AvailableSkus entry, and that entry's params
                        // decide whether it is an in-app purchase or not.
                        val available = AvailableSkus.fromSku2(billingState.sku)
                        val inApp = available.params().isInAppPurchase
                        postEffect(PurchaseState.Effect.ProcessingPayment(isInAppPurchase = inApp))
                    }
                    is BillingPurchaseState.Processed -> {
                        // This is the success path that clears the loader turned on by
                        // restorePurchase.
                        postState(PurchaseState.UiState.Loading(show = false))
                        postEffect(PurchaseState.Effect.PaymentProcessed(
                            isLearnSku = AvailableSkus.isLearnSku(billingState.sku),
                            isInAppPurchase = AvailableSkus.fromSku2(billingState.sku).params().isInAppPurchase
                        ))
                    }
                    is BillingPurchaseState.PurchaseSuccess -> { }
                    else -> {}
                }
            }
        }
    }

    /**
     * The source and path are passed on to the repository, which reports the result through
     * billingState.
     */
    fun startPurchaseFlow(sku: String, activity: Activity, source: String, path: String) {
        viewModelScope.launch(ioDispatcher) {
            paymentPath = path
            paymentSource = source
            billingRepository.launchBillingFlow(sku, activity, source, path)
        }
    }

    /**
     * The loader is shown right away on the caller's thread, before any restore work starts.
     */
    fun restorePurchase() {
        postState(PurchaseState.UiState.Loading(show = true))
        eventLogger.logEvent(AnalyticEvent.RESTORE_PURCHASE, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))
        viewModelScope.launch(ioDispatcher) {
            // Both calls run in one coroutine, so the in-app restore starts only after the
            // subscription restore returns.
            billingRepository.restoreSubscriptions()
            billingRepository.restoreInAppPurchases()
        }
    }

    private fun showUiMessage(message: Int) {
        postState(PurchaseState.UiState.ShowMessage(message))
    }

    /**
     * postValue hands the value to the main thread, and if several values are posted before it
     * runs, observers see only the last.
     */
    private fun postState(state: PurchaseState.UiState) =  viewModelScope.launch(mainDispatcher) {
        _state.postValue(state)
    }

    private fun postEffect(effect: PurchaseState.Effect) = viewModelScope.launch(mainDispatcher) {
        _effect.postValue(Event(effect))
    }

    companion object {
        /**
         * The class's simple name is used to tag each Timber log line from this ViewModel.
         */
        private val TAG = BillingViewModel::class.java.simpleName
    }
}
