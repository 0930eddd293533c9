/*
 * Drives a paywall screen: it reads the cached paywall, logs an A/B test event, asks billing for
 * product details of every plan, and then publishes a render, error or dismiss outcome.
 * fetchPaywallData starts the chain on the IO dispatcher and passes each non-null paywall to
 * fetchSkuDetail, which runs in its own coroutine. Screen states go out through a SharedFlow and
 * are emitted on the main dispatcher. One-shot effects such as dismiss go out through LiveData,
 * wrapped in Event.
 */
package com.cyvafen.paywall.bdesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.experience.CyvafenExperience
import com.cyvafen.experience.models.paywall.v2.BDesign
import com.cyvafen.experience.models.paywall.v2.SubscriptionPeriod
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.mapSkuDetails
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.paywall.bdesign.state.PaywallEffect
import com.cyvafen.paywall.bdesign.state.PaywallState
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
    private val eventLogger: IEventLogger,
    private val billingRepository: BillingRepository
) : ViewModel() {

    /**
     * Built with no replay and no buffer, so a state emitted while nothing collects is dropped,
     * and a late collector never sees earlier states.
     */
    private val _state = MutableSharedFlow<PaywallState>()
    val state: SharedFlow<PaywallState> = _state.asSharedFlow()

    private val _effect: MutableLiveData<Event<PaywallEffect>> = MutableLiveData()
    val effect: LiveData<Event<PaywallEffect>> = _effect

    /**
     * Emits Loading(true) first, then handles each value from the cache flow. A flow failure is
     * caught, logged and turned into Error, and a null paywall also leads to Error.
     */
    fun fetchPaywallData(): Job = viewModelScope.launch(ioDispatcher) {
        updateState(PaywallState.Loading(true))
        cyvafenExperience.loadPaywallCache()
            .catch {
                Timber.tag("fetchPaywallData").e(it)
                updateState(PaywallState.Error)
            }
            .collect {
                if (it != null) {
                    // Blank experiment fields make abTestEvent return without logging, and the
                    // paywall still goes on to the SKU lookup.
                    abTestEvent(it.data.experimentName, it.data.experimentType)
                    fetchSkuDetail(it.data.bDesign)
                } else {
                    Timber.tag("fetchPaywallData").e(Throwable("Paywall is null"))
                    updateState(PaywallState.Error)
                }
            }
    }

    /**
     * Fills in skuDetail on the plan objects of bDesign in place, then renders that same instance.
     * If billing returns nothing, only a Dismiss effect is posted and no further state is emitted.
     */
    internal fun fetchSkuDetail(bDesign: BDesign): Job =
        viewModelScope.launch(ioDispatcher) {
            val skuList =
                filterSKUs(
                    subscriptionPeriods = bDesign.subscriptionPeriods,
                )
            Timber.tag("fetchSkuDetail").v(skuList.toString())
            val skuDetailsList = billingRepository.querySkuDetailList(skuList)
            if (skuDetailsList.isNotEmpty()) {
                // Attach the matching product details to every plan by SKU
                bDesign.subscriptionPeriods.forEach { subscriptionPeriod ->
                    subscriptionPeriod.plans.forEach { planInfo ->
                        skuDetailsList
                            .firstOrNull { it.productId == planInfo.sku }
                            ?.let {
                                // A plan whose sku matches no returned product keeps its skuDetail
                                // unchanged.
                                planInfo.skuDetail = mapSkuDetails(it)
                            }
                    }
                }
                // Each call starts a separate coroutine on the main dispatcher rather than
                // emitting inline.
                updateState(PaywallState.Loading(false))
                updateState(PaywallState.RenderPaywall(bDesign))
            } else {
                Timber.tag("fetchSkuDetail").e("The skus detail list is empty")
                postEffect(PaywallEffect.Dismiss)
            }
        }

    /**
     * Trims and removes duplicates, so plans with skus "a ", "a" and "b" give ["a", "b"].
     */
    private fun filterSKUs(subscriptionPeriods: List<SubscriptionPeriod>): List<String> =
        subscriptionPeriods.map { it.plans }
            .flatten()
            .map { it.sku.trim() }
            .distinct()

    internal fun abTestEvent(experimentName: String, experimentType: String) {
        // Nothing is logged unless both values have non-whitespace text.
        if (experimentName.isBlank() or experimentType.isBlank()) return
        eventLogger.logEvent(
            event = AnalyticEvent.AB_TEST,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.LEANPLUM
            ),
            params = mapOf(
                EventParam.EXPERIMENT_NAME to experimentName,
                EventParam.EXPERIMENT_TYPE to experimentType,
            )
        )
    }

    /**
     * Launches rather than suspends, so callers on the IO dispatcher go on at once while emit
     * waits on the main dispatcher.
     */
    internal fun updateState(newState: PaywallState): Job =
        viewModelScope.launch(mainDispatcher) {
            _state.emit(newState)
        }

    private fun postEffect(newEffect: PaywallEffect): Job =
        viewModelScope.launch(mainDispatcher) { _effect.postValue(Event(newEffect)) }

    companion object
}
