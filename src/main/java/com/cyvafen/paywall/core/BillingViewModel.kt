/*
 * Connects the billing repository to a paywall screen. On creation it collects the repository's
 * billing-state stream on the IO dispatcher and maps each state to either a lasting UiState (a
 * loading flag or a message resource) or a one-off Effect wrapped in Event. Both are published
 * through LiveData by coroutines launched on the main dispatcher. Purchases and restores report
 * back only through that collected stream.
 */
package com.cyvafen.paywall.core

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
import com.cyvafen.utilitiesandroid.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class BillingViewModel(
    private val billingRepository: BillingRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val eventLogger: IEventLogger) : ViewModel() {

    companion object {
        private val TAG = BillingViewModel::class.java.simpleName
    }

    /**
     * Effects carry one-off actions, while _state holds what the screen should keep showing, such
     * as a message resource.
     */
    private val _effect = MutableLiveData<Event<Effect>>()
    val effect: LiveData<Event<Effect>>
        get() = _effect

    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState>
        get() = _state

    private var paymentSource = ""
    private var paymentPath = ""

    init {
        // Collection starts at construction and runs until viewModelScope is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(ioDispatcher) {
            billingRepository.billingState.collect { billingState ->
                Timber.tag(TAG).v(billingState.toString())
                // Several error states share one generic message, and AlreadyOwned gets its own.
                when (billingState) {
                    is BillingPurchaseState.LaunchBillingError -> {
                        showUiMessage(R.string.ke_something_went_wrong)
                    }
                    BillingPurchaseState.LaunchBillingSuccess, is BillingPurchaseState.PurchaseSuccess -> {
                        // Do nothing
                    }
                    BillingPurchaseState.LoadSkuDetailError -> {
                        showUiMessage(R.string.ke_something_went_wrong)
                    }
                    BillingPurchaseState.ActivationFailure -> {
                        // Loading(false) is posted before the effect so a spinner started by
                        // restorePurchase is hidden.
                        postState(UiState.Loading(false))
                        postEffect(Effect.ActivationFailure)
                    }
                    BillingPurchaseState.RetryBackNotification -> {
                        postEffect(Effect.RetryBackendNotification)
                    }
                    BillingPurchaseState.AlreadyOwned -> {
                        showUiMessage(R.string.payment_item_already_owned)
                    }
                    BillingPurchaseState.UnknownUpdateFailure -> {
                        showUiMessage(R.string.ke_something_went_wrong)
                    }
                    BillingPurchaseState.UserCanceled -> {
                        // do nothing
                    }
                    is BillingPurchaseState.Processing -> {
                        postState(UiState.Loading(false))
                        postEffect(Effect.ProcessingPayment)
                    }
                    is BillingPurchaseState.Processed -> {
                        // The screen learns only whether AvailableSkus counts the processed sku as
                        // a learn sku.
                        postEffect(
                            Effect.PaymentProcessed(
                                isLearnSku = AvailableSkus.isLearnSku(billingState.sku)
                            )
                        )
                    }
                }
            }
        }
    }

    fun startPurchaseFlow(sku: String, activity: Activity, source: String, path: String) {
        viewModelScope.launch(ioDispatcher) {
            // Source and path are stored here and also passed straight to the repository's billing
            // flow.
            paymentPath = path
            paymentSource = source
            billingRepository.launchBillingFlow(sku, activity, source, path)
        }
    }

    fun restorePurchase() {
        // Within this class, only the ActivationFailure and Processing states post Loading(false)
        // to clear this flag.
        postState(UiState.Loading(true))
        eventLogger.logEvent(AnalyticEvent.RESTORE_PURCHASE,
            setOf(AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE))
        // Both calls run in one coroutine, so an exception from restoreSubscriptions skips
        // restoreInAppPurchases.
        viewModelScope.launch(ioDispatcher) {
            // Restore subscriptions first, then in-app purchases
            billingRepository.restoreSubscriptions()
            billingRepository.restoreInAppPurchases()
        }
    }

    private fun showUiMessage(messageRes: Int) {
        postState(UiState.ShowMessage(messageRes))
    }

    /**
     * postValue hands the update to the main thread, so two quick posts may collapse and observers
     * see only the last.
     */
    private fun postState(state: UiState) = viewModelScope.launch(mainDispatcher) {
        _state.postValue(state)
    }

    private fun postEffect(effect: Effect) = viewModelScope.launch(mainDispatcher) {
        _effect.postValue(Event(effect))
    }

}
