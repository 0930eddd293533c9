/*
 * Loads the C-design paywall and prices its SKU before showing it. fetchPaywall shows the loader,
 * then collects the cached paywall on the IO dispatcher and passes its design to fetchSkuDetail.
 * fetchSkuDetail queries billing for that one SKU, attaches the mapped details and emits the
 * hide-loader and render states. A load error, a null paywall or an empty SKU result posts Dismiss
 * instead. States go through a SharedFlow with no replay, so the UI must collect state before
 * calling fetchPaywall.
 */
package com.cyvafen.paywall.cdesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.experience.CyvafenExperience
import com.cyvafen.experience.models.paywall.v2.CDesign
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.mapSkuDetails
import com.cyvafen.paywall.cdesign.state.Effect
import com.cyvafen.paywall.cdesign.state.State
import com.cyvafen.utilities.Event

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import timber.log.Timber

class PaywallViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val cyvafenExperience: CyvafenExperience,
    private val userPrefsV2: IUserPrefsV2,
    internal val billingRepository: BillingRepository
) : ViewModel() {

    // Effect handling for each action. Effect handled 1 per 1
    private val _effect: MutableLiveData<Event<Effect>> = MutableLiveData()
    val effect: LiveData<Event<Effect>>
        get() = _effect

    // UI State
    private val _state: MutableSharedFlow<State> = MutableSharedFlow()
    /**
     * There is no replay, so a state emitted while nothing collects is lost.
     */
    val state: SharedFlow<State> = _state.asSharedFlow()

    fun fetchPaywall() = viewModelScope.launch(ioDispatcher) {
        // Plan type of the current experience; not used further
        val paywallToFetch = when {
            userPrefsV2.cyvafenUserExperience == CyvafenUserExperience.PLAY_PREMIUM -> {
                CyvafenUserExperience.PLAY_PREMIUM.planType
            }
            (userPrefsV2.cyvafenUserExperience == CyvafenUserExperience.PREMIUM ||
                    userPrefsV2.cyvafenUserExperience == CyvafenUserExperience.PREMIUM_FOR_LIFE) ||
                    userPrefsV2.cyvafenUserExperience == CyvafenUserExperience.PREMIUM_YEARLY -> CyvafenUserExperience.PLAY_PREMIUM.planType
            else -> DEFAULT_SUB_PARAMETER
        }
        // Show loader
        updateState(State.Loading(show = true))

        // catch handles only errors from the upstream flow, not errors thrown inside the collect
        // block.
        cyvafenExperience.loadPaywallCache().catch { error ->
            Timber.tag("fetchPremiumProcessData").e(error)
            postEffect(Effect.Dismiss)
        }.collect { premiumProcessModel ->
            if (premiumProcessModel != null) {
                // This starts a separate coroutine, so collection does not wait for the SKU query,
                // and each non-null emission starts its own query.
                fetchSkuDetail(premiumProcessModel.data.cDesign)
            } else {
                Timber.tag("fetchPremiumProcessData")
                    .e(Throwable("Premium Process is null"))
                postEffect(Effect.Dismiss)
            }
        }
    }

     internal fun fetchSkuDetail(cDesign: CDesign) = viewModelScope.launch(ioDispatcher) {
        val mutableListOf = listOf(cDesign.pricingInfo.sku)
        val responseSkuDetail = billingRepository.querySkuDetailList(mutableListOf)

        // A non-empty list that lacks the SKU still renders the paywall, with skuDetail left as it
        // was.
        if (responseSkuDetail.isNotEmpty()) {
            val skuDetail = responseSkuDetail.find { it.productId == cDesign.pricingInfo.sku }
            skuDetail?.let {
                // This mutates the passed CDesign in place, so the state emitted below carries the
                // details.
                cDesign.pricingInfo.skuDetail = mapSkuDetails(it)
            }
            updateState(State.Loading(show = false))
            updateState(State.RenderPaywall(cDesign))
        } else {
            Timber.tag("fetchSkuDetail").e("The skus detail list is empty")
            postEffect(Effect.Dismiss)
        }
    }

    // UI states emitters
    internal fun updateState(state: State) = viewModelScope.launch(mainDispatcher) {
        // emit waits until every current subscriber has taken the value, and it drops the value
        // when there are none.
        _state.emit(state)
    }

    // UI effects emitters
    internal fun postEffect(effect: Effect) = viewModelScope.launch(mainDispatcher) {
        // postValue hands the value to the main thread; when several posts arrive before delivery,
        // observers see only the last.
        _effect.postValue(Event(effect))
    }

    companion object {
        /**
         * This null plan type is used for any experience that is not one of the premium ones.
         */
        private val DEFAULT_SUB_PARAMETER: String? = null
    }
}
