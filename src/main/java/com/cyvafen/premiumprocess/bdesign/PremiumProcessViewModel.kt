/*
 * Loads the premium-process screen configuration for the user's experience, attaches billing
 * product details to its plans, and exposes the outcome as a stream of states plus one-shot
 * effects. fetchPremiumProcessData picks a plan-type parameter, emits loading and collects the
 * cached config flow. For each non-null config it logs an A/B test event and hands the design to
 * fetchSkuDetail, which queries billing for the deduplicated SKUs. Loading and billing work run on
 * the IO dispatcher, while every state emission and effect post is relaunched on the main
 * dispatcher.
 */
package com.cyvafen.premiumprocess.bdesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.experience.CyvafenExperience
import com.cyvafen.experience.models.pp.v2.BDesign
import com.cyvafen.experience.models.pp.v2.SubscriptionPeriod
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.mapSkuDetails
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.premiumprocess.bdesign.state.PremiumProcessEffect
import com.cyvafen.premiumprocess.bdesign.state.PremiumProcessState
import com.cyvafen.utilities.Event
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class PremiumProcessViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val cyvafenExperience: CyvafenExperience,
    private val disposables: CompositeDisposable,
    private val eventLogger: IEventLogger,
    private val userPrefsV2: IUserPrefsV2,
    private val billingRepository: BillingRepository,
) : ViewModel() {

    private val _effect = MutableLiveData<Event<PremiumProcessEffect>>()
    val effect = _effect as LiveData<Event<PremiumProcessEffect>>
    /**
     * With no replay or buffer, states emitted before the view starts collecting are dropped, and
     * emit suspends until every current collector has taken the value.
     */
    private val _state = MutableSharedFlow<PremiumProcessState>()
    val state: SharedFlow<PremiumProcessState> = _state.asSharedFlow()

    fun fetchPremiumProcessData(): Job = viewModelScope.launch(ioDispatcher) {
        // Only PLAY_PREMIUM users pass its plan type; every other experience passes the null
        // default from the companion.
        val subParameter = userPrefsV2.cyvafenUserExperience.let {
            if (it == CyvafenUserExperience.PLAY_PREMIUM)
                CyvafenUserExperience.PLAY_PREMIUM.planType
            else
                DEFAULT_SUB_PARAMETER
        }
        updateState(PremiumProcessState.Loading(true))

        cyvafenExperience.loadPPCache(subParameter)
            .catch { t ->
                Timber.tag("fetchPremiumProcessData").e(t)
                // A failing flow produces a single Error state and ends collection; there is no
                // retry.
                updateState(PremiumProcessState.Error)
            }
            .collect { data ->
                data?.let { response ->
                    abTestEvent(
                        experimentName = response.data.experimentName,
                        experimentType = response.data.experimentType,
                    )
                    // Each non-null emission launches its own SKU query, so a flow that emits
                    // twice triggers two billing lookups and two render states.
                    fetchSkuDetail(ppData = response.data.bDesign)
                } ?: run {
                    Timber.tag("fetchPremiumProcessData").e(Throwable("Premium Process is null"))
                    updateState(PremiumProcessState.Error)
                }
            }
    }

    private fun fetchSkuDetail(ppData: BDesign): Job = viewModelScope.launch(ioDispatcher) {
        val periods = ppData.subscriptionPeriods
        val skus = filterSKUs(list = periods)
        val skuDetails = billingRepository.querySkuDetailList(skus)
        // An empty billing result dismisses the screen through an effect rather than an Error
        // state, and no Loading(false) is emitted on this path.
        if (skuDetails.isEmpty()) {
            Timber.tag("fetchSkuDetail").e("The skus detail list is empty")
            postEffect(effect = PremiumProcessEffect.Dismiss)
        } else {
            // Attach the matching billing product details to every plan
            for (period in periods) {
                for (plan in period.plans) {
                    // The first product with a matching id wins; plans whose SKU is absent keep
                    // whatever skuDetail they already had. The BDesign objects are mutated in
                    // place before being rendered.
                    skuDetails.firstOrNull { plan.sku == it.productId }
                        ?.let { details -> plan.skuDetail = details.mapSkuDetails() }
                }
            }
            // Loading is cleared before rendering, and both are queued on the main dispatcher in
            // this order.
            updateState(PremiumProcessState.Loading(false))
            updateState(PremiumProcessState.RenderPremiumProcess(ppData))
        }
    }

    private fun filterSKUs(list: List<SubscriptionPeriod>): List<String> {
        // A set drops SKUs shared by several periods in insertion order, e.g. periods with plans
        // "a","b" and "b","c" yield a, b, c.
        return buildSet {
            for (period in list) {
                for (plan in period.plans) {
                    add(element = plan.sku)
                }
            }
        }.toList()
    }

    internal fun abTestEvent(experimentName: String, experimentType: String) {
        // Either blank value skips logging, e.g. name "x" with type " " logs nothing.
        if (experimentName.isBlank() or experimentType.isBlank()) {
            return
        }
        eventLogger.logEvent(
            AnalyticEvent.AB_TEST,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.LEANPLUM,
            ),
            mapOf(
                EventParam.EXPERIMENT_NAME to experimentName,
                EventParam.EXPERIMENT_TYPE to experimentType,
            )
        )
    }

    internal fun updateState(state: PremiumProcessState): Job = viewModelScope.launch(mainDispatcher) {
        _state.emit(value = state)
    }

    private fun postEffect(effect: PremiumProcessEffect): Job = viewModelScope.launch(mainDispatcher) {
        // postValue hands the value to the main thread, so if two effects are posted before it
        // runs, observers see only the last one.
        _effect.postValue(Event(content = effect))
    }

    override fun onCleared() {
        // Clears the Rx subscriptions held in the injected container; coroutine jobs are cancelled
        // with viewModelScope.
        disposables.clear()
        super.onCleared()
    }

    companion object {
        private val DEFAULT_SUB_PARAMETER: String? = null
    }
}
