/*
 * Drives a premium-offer screen. It loads cached design data for the user's plan, looks up store
 * pricing for the design's single SKU, and exposes the result as a state flow plus one-shot
 * effects. fetchPremiumProcessData starts the chain on the IO dispatcher and hands each loaded
 * design to fetchSkuDetail. Every state or effect change is relaunched on the main dispatcher
 * through updateState and postEffect. A load error, a null response or an empty SKU lookup ends in
 * a Dismiss effect.
 */
package com.cyvafen.premiumprocess.cdesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.experience.CyvafenExperience
import com.cyvafen.experience.models.pp.v2.CDesign
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.mapSkuDetails
import com.cyvafen.premiumprocess.cdesign.state.Effect
import com.cyvafen.premiumprocess.cdesign.state.State
import com.cyvafen.utilities.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class PremiumProcessViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val cyvafenExperience: CyvafenExperience,
    private val billingRepository: BillingRepository,
    private val userPrefsV2: IUserPrefsV2
) : ViewModel() {

    companion object {
        /**
         * A null plan type is sent for users outside the four premium experiences.
         */
        private val DEFAULT_SUB_PARAMETER: String? = null
    }

    private val _effect = MutableLiveData<Event<Effect>>()
    private val _state = MutableStateFlow<State>(State.Undefined)

    val state: StateFlow<State> = _state.asStateFlow()

    val effect: LiveData<Event<Effect>>
        get() = _effect

    fun fetchPremiumProcessData(): Job = viewModelScope.launch(ioDispatcher) {
        // Any of the four premium experiences maps to PLAY_PREMIUM's planType, so PREMIUM_YEARLY
        // and PLAY_PREMIUM send the same value.
        val subParameter =
            if (userPrefsV2.cyvafenUserExperience == CyvafenUserExperience.PLAY_PREMIUM
                || userPrefsV2.cyvafenUserExperience == CyvafenUserExperience.PREMIUM
                || userPrefsV2.cyvafenUserExperience == CyvafenUserExperience.PREMIUM_FOR_LIFE
                || userPrefsV2.cyvafenUserExperience == CyvafenUserExperience.PREMIUM_YEARLY
            ) {
                CyvafenUserExperience.PLAY_PREMIUM.planType
            } else {
                DEFAULT_SUB_PARAMETER
            }

        // Loading(true) is set before the cache flow starts, so the screen shows progress while
        // data loads.
        updateState(State.Loading(true))

        cyvafenExperience.loadPPCache(subParameter)
            .catch {
                Timber.tag(::fetchPremiumProcessData.name).e(it)
                postEffect(Effect.Dismiss)
            }
            .collect { response ->
                if (response == null) {
                    Timber.tag(::fetchPremiumProcessData.name).e(Throwable("Premium Process is null"))
                    postEffect(Effect.Dismiss)
                } else {
                    // This launches a separate coroutine, so collecting does not wait for the SKU
                    // query to finish.
                    fetchSkuDetail(response.data.cDesign)
                }
            }
    }

    private fun fetchSkuDetail(ppData: CDesign): Job = viewModelScope.launch(ioDispatcher) {
        val skusList = listOf(ppData.pricingInfo.sku)
        val skuDetailList = billingRepository.querySkuDetailList(skusList)

        if (skuDetailList.isNotEmpty()) {
            // If no returned entry matches the SKU, nothing is emitted and the state stays
            // Loading(true).
            skuDetailList.firstOrNull { it.productId == ppData.pricingInfo.sku }
                ?.let {
                    // The pricing is written into the same CDesign object that is then rendered.
                    ppData.pricingInfo.skuDetail = it.mapSkuDetails()
                    updateState(State.Loading(false))
                    updateState(State.RenderPremiumProcess(ppData))
                }
        } else {
            Timber.tag(::fetchSkuDetail.name).e("The skus detail list is empty")
            postEffect(Effect.Dismiss)
        }
    }

    private fun updateState(newState: State): Job = viewModelScope.launch(mainDispatcher) {
        _state.emit(newState)
    }

    private fun postEffect(newEffect: Effect): Job = viewModelScope.launch(mainDispatcher) {
        // postValue delivers on the main thread, and a value posted before the previous one is
        // delivered replaces it.
        _effect.postValue(Event(newEffect))
    }
}
