/*
 * Backs a redeem-code purchase screen. It loads one SKU's details into a `StateFlow` of `UiState`,
 * starts the billing flow, and turns the repository's purchase states into one-shot `Effect`s.
 * Screen state follows a single path: `loadSkuDetail` queries on the IO dispatcher, then
 * `updateState` keeps a copy in `_uiState` and emits it on the main dispatcher. Purchase results
 * do not come back from `purchasePromotionCode`; they arrive through `billingState`, which is
 * collected from `init`. A `Processed` state sets two user-preference flags and then asks for an
 * app restart.
 */
package com.cyvafen.redeemcode.redeemed

import android.app.Activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.flowbilling.BillingPurchaseState
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.mapSkuDetails
import com.cyvafen.redeemcode.redeemed.state.UiState
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

class RedeemedCodeViewModel(
    private val userPrefsV2: IUserPrefsV2,
    private val billingRepository: BillingRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    companion object {
        val TAG = RedeemedCodeViewModel::class.java.simpleName
    }

    /**
     * Latest state snapshot; each update copies from it, so fields a caller does not pass keep
     * their previous values.
     */
    private var _uiState = UiState()
    private val _state = MutableStateFlow(_uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Created with no replay, so an effect emitted while nothing collects `effect` is dropped
     * rather than held for a later subscriber.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect>
        get() = _effect.asSharedFlow()

    /**
     * Collection lasts as long as `viewModelScope`; states with empty branches are observed but
     * produce no effect.
     */
    init {
        viewModelScope.launch(mainDispatcher) {
            billingRepository.billingState.collect { state ->
                when (state) {
                    BillingPurchaseState.ActivationFailure -> {
                        // Activation failure asks for a restart with `false`, while a processed
                        // purchase below uses `true`.
                        postEffect(Effect.RestartApp(false))
                    }

                    BillingPurchaseState.AlreadyOwned -> {
                        postEffect(
                            Effect.Error(PurchaseError.ItemAlreadyOwnedError)
                        )
                    }

                    is BillingPurchaseState.LaunchBillingError -> {
                    }
                    BillingPurchaseState.LaunchBillingSuccess -> {
                    }
                    BillingPurchaseState.LoadSkuDetailError -> {
                    }
                    is BillingPurchaseState.Processed -> {
                        // The plan-generation flags are written here, before the restart effect is
                        // posted.
                        activeForceCreatePlanFlags()
                        postEffect(
                            Effect.RestartApp(true)
                        )
                    }

                    is BillingPurchaseState.Processing -> {
                        postEffect(Effect.ShowProcessing)
                    }

                    is BillingPurchaseState.PurchaseSuccess -> {
                    }

                    BillingPurchaseState.RetryBackNotification -> {
                    }

                    BillingPurchaseState.UnknownUpdateFailure -> {
                        postEffect(
                            Effect.Error(
                                PurchaseError.StartingPurchaseError
                            )
                        )
                        // Logged with the class-name prefix alongside the error effect.
                        Timber.e(Throwable("$TAG error in redeemed skuCode"))
                    }

                    BillingPurchaseState.UserCanceled -> {
                    }

                    else -> {}
                }
            }
        }
    }

    fun loadSkuDetail(sku: String) {
        viewModelScope.launch(ioDispatcher) {
            // Queries only the one requested SKU, so at most the first result is used.
            val skuDetails = billingRepository.querySkuDetailList(listOf(sku))
            if (skuDetails.isNotEmpty()) {
                // Inside `run`, `this` is the nullable first element; a non-null one is mapped
                // into `skuDetail`, otherwise the detail is cleared and `SkuError` is posted.
                skuDetails.firstOrNull().run {
                    if (isNotNull()) {
                        updateState(
                            _uiState.copy(
                                isLoading = false,
                                skuDetail = mapSkuDetails(this!!)
                            )
                        )
                    } else {
                        updateState(_uiState.copy(isLoading = false, skuDetail = null))
                        postEffect(Effect.SkuError(CommonError.OTHER))
                    }
                }
            } else Timber.tag("loadSkuDetail").e(Throwable("skuDetails is empty"))

        }
    }


    /**
     * Launches the repository's billing flow on the IO dispatcher; success or failure reaches the
     * screen only through the `billingState` collector in `init`.
     */
    fun purchasePromotionCode(sku: String, activity: Activity, source: String, path: String, testType: String) {
        viewModelScope.launch(ioDispatcher) {
            billingRepository.launchBillingFlow(sku, activity, source, path, testType)
        }
    }


    private fun activeForceCreatePlanFlags() {
        with(userPrefsV2) {
            forceGenerateDAP = true
            forceGenerateOnDemandPlan = true
        }
    }

    private fun postEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    /**
     * `_uiState` is replaced at once on the calling thread, while the emission to `_state` happens
     * later on the main dispatcher.
     */
    private fun updateState(state: UiState) {
        this._uiState = state
        viewModelScope.launch(mainDispatcher) {
            _state.emit(_uiState)
        }
    }


}
