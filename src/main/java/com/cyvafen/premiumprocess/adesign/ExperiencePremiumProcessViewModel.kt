/*
 * Loads premium-process configuration, picks one plan from it, fills in billing details for that
 * plan's buttons and publishes the outcome through the state LiveData. fetchPremiumProcessData
 * checks the network, then collects loadPPCache on ioDispatcher. Each non-null response goes
 * through validateResponse, which logs an A/B event, picks the plan and records its source. It
 * then calls fetchSkusDetail, which starts a second coroutine that posts DisplayData or
 * LoadingSkuError. Flow failures go to fetchPPError, which reports the most recently stored plan
 * source.
 */
package com.cyvafen.premiumprocess.adesign

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.experience.CyvafenExperience
import com.cyvafen.experience.models.pp.v2.Plan
import com.cyvafen.experience.models.pp.v2.PremiumProcessResponse
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.mapSkuDetails
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.premiumprocess.config.PPExperienceType
import com.cyvafen.premiumprocess.adesign.state.PremiumProcessState
import com.cyvafen.premiumprocess.adesign.state.UiAction
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilitiesandroid.NetworkUtils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

import timber.log.Timber

class ExperiencePremiumProcessViewModel(
    private val cyvafenExperience: CyvafenExperience,
    private val ioDispatcher: CoroutineDispatcher,
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val networkUtils: NetworkUtils,
    private val billingRepository: BillingRepository
) : ViewModel() {

    /**
     * Set to Loading(true) in init; after that it is only written with postValue, so background
     * coroutines can update it.
     */
    private val _state = MutableLiveData<PremiumProcessState>()

    val state: LiveData<PremiumProcessState>
        get() = _state

    private val _uiNavigation = MutableLiveData<UiAction>()
    val uiNavigation: LiveData<UiAction>
        get() = _uiNavigation

    /**
     * Overwritten by updateSource each time a plan is selected, and read by fetchPPError.
     */
    private var ppSource = ""
    private var path = Source.TAP.value
    /**
     * Null means the active plan is chosen instead of a plan matched by id; replaced on every
     * fetch that has network.
     */
    private var ppExperienceType: PPExperienceType? = PPExperienceType.PLAY

    init {
        // setValue is used here because construction runs on the main thread, so observers see
        // Loading straight away.
        _state.value = PremiumProcessState.Loading(true)
    }

    fun fetchPremiumProcessData(ppExperienceType: PPExperienceType?, path: String) {

        // Without network, path and ppExperienceType keep their previous values and only
        // InternetError is posted.
        if (networkUtils.isNetworkAvailable()) {
            this.path = path
            this.ppExperienceType = ppExperienceType

            // Premium users load the premium plan type; everyone else gets the default parameter
            val subscription = if (userPrefsV2.getCyvafenUserExperience() == CyvafenUserExperience.PLAY_PREMIUM ||
                userPrefsV2.getCyvafenUserExperience() == CyvafenUserExperience.PREMIUM ||
                userPrefsV2.getCyvafenUserExperience() == CyvafenUserExperience.PREMIUM_FOR_LIFE ||
                userPrefsV2.getCyvafenUserExperience() == CyvafenUserExperience.PREMIUM_YEARLY
            ) CyvafenUserExperience.PLAY_PREMIUM.planType else DEFAULT_SUB_PARAMETER

            // Every emission of the flow reaches validateResponse, so a flow that emits twice
            // starts two SKU queries.
            viewModelScope.launch(ioDispatcher) {
                _state.postValue(PremiumProcessState.Loading(true))
                cyvafenExperience.loadPPCache(subscription)
                    .catch { exception ->
                        fetchPPError(exception)
                        Timber.tag("fetchPremiumProcessData").e(exception)
                    }
                    .collect { premiumProcessResponse: PremiumProcessResponse? ->

                        premiumProcessResponse?.let {
                            validateResponse(it)
                        } ?: run {
                            Timber.tag("fetchPremiumProcessData")
                                .e(Throwable("Premium Process is null"))
                            _state.postValue(PremiumProcessState.Error)
                        }
                    }
            }

        } else _state.postValue(PremiumProcessState.InternetError)
    }

    @VisibleForTesting
    fun validateResponse(premiumProcessResponse: PremiumProcessResponse) {

        // Logged before plan selection; abTestEvent returns early if either value is blank.
        abTestEvent(
            experimentName = premiumProcessResponse.data.experimentName,
            experimentType = premiumProcessResponse.data.experimentType
        )

        getSelectedPlan(premiumProcessResponse).let { plan ->
            updateSource(plan.source)

            fetchSkusDetail(plan)
        }
    }

    private fun fetchSkusDetail(plan: Plan) {
        val listOfSkus = plan.buttons.map { it.sku }

        // Runs in its own coroutine, so validateResponse returns before any SKU details arrive.
        viewModelScope.launch(ioDispatcher) {
            val skusDetail = billingRepository.querySkuDetailList(listOfSkus)
            if (skusDetail.isNotEmpty()) {
                // Details are matched to buttons by productId. For example, with buttons for SKUs
                // A and B, a result holding only A fills A, leaves B's skuDetail unchanged, and
                // still posts DisplayData.
                plan.buttons.forEach { button ->
                    skusDetail.find { it.productId == button.sku }?.let {
                        button.skuDetail = it.mapSkuDetails()
                    }
                }
                _state.postValue(PremiumProcessState.DisplayData(plan))
            } else {
                Timber.tag("loadSkuDetails").e(Throwable("No sku details found"))
                _state.postValue(PremiumProcessState.LoadingSkuError)
            }
        }
    }

    /**
     * Order of choice: a plan whose planId equals ppExperienceType.id, or the active plan when the
     * type is null. Either way it falls back to the first plan. first() throws if the plans list
     * is empty.
     */
    private fun getSelectedPlan(it: PremiumProcessResponse): Plan {
        return (
            if (ppExperienceType != null) {
                it.data.aDesign.plans.find { plan -> plan.planId == ppExperienceType?.id }
            } else {
                it.data.aDesign.plans.find { plan -> plan.isPlanActive }
            }
            ) ?: it.data.aDesign.plans.first()
    }

    private fun abTestEvent(experimentName: String, experimentType: String) {
        // `or` evaluates both sides, which is harmless here because both are plain isBlank calls.
        if (experimentName.isBlank() or experimentType.isBlank()) return
        eventLogger.logEvent(
            AnalyticEvent.AB_TEST,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.LEANPLUM
            ),
            mapOf(
                EventParam.EXPERIMENT_NAME to experimentName,
                EventParam.EXPERIMENT_TYPE to experimentType
            )
        )
    }

    @VisibleForTesting
    fun fetchPPError(e: Throwable) {
        val commonError = CommonError.fromThrowable(e)
        // Only errors that map to OTHER are written to Timber here, although every error is still
        // sent as an analytics event.
        if (commonError == CommonError.OTHER) {
            Timber.e(e)
        }
        eventLogger.logEvent(
            event = AnalyticEvent.FETCH_PP_KE_FAIL_DEBUG,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.DEBUG_ERROR to commonError,
                EventParam.SOURCE to ppSource
            )
        )
    }

    private fun updateSource(source: String) {
        ppSource = source
    }

    companion object {
        /**
         * A null value means loadPPCache gets no plan type for non-premium users.
         */
        private val DEFAULT_SUB_PARAMETER: String? = null
    }
}
