/*
 * Drives the lives bundle purchase dialog. loadVidasBundleData reads the bundle setup from the
 * factory, dismisses when there is none or it is turned off, and otherwise fetches store details
 * for every bundle SKU and attaches them to State. Clicks enter through dispatchUiAction and
 * return as one-shot Effects; a purchase click echoes the SKU and amount that launchBillingFlow
 * needs along with an Activity. A billing state collector started in init runs for the ViewModel's
 * lifetime and dismisses the dialog once a purchase is Processed. Loading and billing run on
 * ioDispatcher, while effects are emitted on mainDispatcher.
 */
package com.cyvafen.premiumprocess.vidasbundles

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.flowbilling.BillingPurchaseState
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.mapSkuDetails
import com.cyvafen.model.billing.InAppPurchaseType
import com.cyvafen.model.billing.SkuDetail
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.premiumprocess.vidasbundles.lp.LivesBundles
import com.cyvafen.premiumprocess.vidasbundles.lp.VidasBundlesFactory
import com.cyvafen.utilitiesandroid.billing.PurchaseParamsHolder
import com.cyvafen.utilitiesandroid.eventbus.premiumprocess.InAppPurchaseEventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BundleVidasViewModel(
    private val vidasBundlesFactory: VidasBundlesFactory,
    private val billingRepository: BillingRepository,
    private val purchaseParamsHolder: PurchaseParamsHolder,
    private val inAppPurchaseEventBus: InAppPurchaseEventBus,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * No replay and no buffer: emit waits for active collectors, and an effect emitted while
     * nothing collects is lost.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    init {
        viewModelScope.launch(ioDispatcher) {
            // Only Processed has an effect here; ActivationFailure and every other state are
            // ignored.
            billingRepository.getBillingState().collect { billingState ->
                when (billingState) {
                    is BillingPurchaseState.Processed -> {
                        // The event bus is notified before Dismiss is posted, so listeners hear of
                        // the purchase even if the dialog closes.
                        inAppPurchaseEventBus.accept(Unit)
                        postEffect(Effect.Dismiss)
                    }

                    BillingPurchaseState.ActivationFailure -> Unit

                    else -> Unit
                }
            }
        }
    }

    fun loadVidasBundleData() {
        viewModelScope.launch(ioDispatcher) {
            val livesBundles: LivesBundles? = vidasBundlesFactory.getLivesBundlesData()
            // A missing setup and a setup with showBundleDialog off both close the dialog without
            // querying billing.
            if (livesBundles == null) {
                postEffect(Effect.Dismiss)
                return@launch
            } else if (!livesBundles.showBundleDialog) {
                postEffect(Effect.Dismiss)
                return@launch
            }
            // Every bundle's SKU is requested in one query, and each result is mapped to
            // SkuDetail.
            val skuDetails = billingRepository.querySkuDetailList(livesBundles.getAllSkus())
                .map { it.mapSkuDetails() }
            _state.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    liveBundles = livesBundles.copy(
                        bundles = livesBundles.bundles.map { bundle ->
                            bundle.copy(skuDetail = skuDetails.find { it.sku == bundle.sku })
                        }
                    )
                )
            }
        }
    }

    /**
     * Each effect is emitted in its own coroutine on mainDispatcher, so callers on any dispatcher
     * never suspend.
     */
    private fun postEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            UiAction.OnDismissClicked -> postEffect(Effect.Dismiss)
            is UiAction.OnPurchaseBundleClicked ->
                postEffect(
                    Effect.OnPurchaseBundle(
                        skuDetail = uiAction.skuDetail,
                        vidasAmount = uiAction.vidasAmount
                    )
                )
        }
    }

    fun launchBillingFlow(
        skuDetail: SkuDetail,
        vidasAmount: Int,
        activity: Activity
    ) {
        viewModelScope.launch(ioDispatcher) {
            // The purchase type carrying the lives amount is stored before the billing flow is
            // launched for the SKU.
            purchaseParamsHolder.put(InAppPurchaseType.VidasBundle(vidasAmount))
            billingRepository.launchBillingFlow(
                skuDetail.sku,
                activity,
                Source.NATIVE.value,
                Source.LIVES_BUNDLES.value
            )
        }
    }

    companion object
}
