/*
 * Drives a premium-process purchase screen: it loads the screen's plan config from the experience
 * service or its cache, converts it to PPResponse, publishes screen states through state and
 * one-off actions through uiNavigation. Purchases run through Rx interactors: a buy click starts a
 * purchase-updates observer once billing connects, logs an A/B event, then launches the billing
 * flow, and each interactor result maps to a PremiumProcessState. ppSource is set by
 * validatePPType from whichever plan data was shown and is read by purchase params and analytics
 * events, so it holds the plan's source only after data has been displayed. Sku details load one
 * request per sku and are posted together once every sku has succeeded. Rx subscriptions go into
 * the injected CompositeDisposable, which is cleared in onCleared.
 */
package com.cyvafen.premiumprocess.ui

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.billing.BillingHelper
import com.cyvafen.billing.BillingRestoreHelper
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.experience.CyvafenExperience
import com.cyvafen.experience.models.pp.Data
import com.cyvafen.experience.models.pp.Image
import com.cyvafen.experience.models.pp.Images
import com.cyvafen.experience.models.pp.PPData
import com.cyvafen.experience.models.pp.PPPlan
import com.cyvafen.experience.models.pp.PPResponse
import com.cyvafen.experience.models.pp.PremiumProcess
import com.cyvafen.experience.models.pp.v2.PremiumProcessResponse
import com.cyvafen.interactorsandroid.premiumprocess.LoadSkuDetailsInteractor
import com.cyvafen.interactorsandroid.premiumprocess.ObservePurchaseUpdatesInteractor
import com.cyvafen.interactorsandroid.premiumprocess.PurchaseFlowInteractor
import com.cyvafen.model.billing.BillingErrorCode
import com.cyvafen.model.billing.SkuDetail
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.paywall.config.PaywallExperienceType
import com.cyvafen.model.premiumprocess.config.PPExperienceType
import com.cyvafen.premiumprocess.state.PremiumProcessState
import com.cyvafen.premiumprocess.state.UiAction
import com.cyvafen.rxplaybilling.model.ConnectionResult
import com.cyvafen.rxplaybilling.mapSkuDetails
import com.cyvafen.utilities.BillingRestoreError
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.getTypeForSku
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.NetworkUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import timber.log.Timber

class ExperiencePremiumProcessViewModel constructor(
    private val cyvafenExperience: CyvafenExperience,
    private val ioDispatcher: CoroutineDispatcher,
    private val loadSkuDetailsInteractor: LoadSkuDetailsInteractor,
    private val purchaseFlowInteractor: PurchaseFlowInteractor,
    private val observePurchaseUpdatesInteractor: ObservePurchaseUpdatesInteractor,
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val billingHelper: BillingHelper,
    private val billingRestoreHelper: BillingRestoreHelper,
    private val networkUtils: NetworkUtils,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) :
    ViewModel() {

    /**
     * Screen state; every background path writes it with postValue, so several posts made before
     * the main thread runs may reach observers as only the last one.
     */
    private val _state = MutableLiveData<PremiumProcessState>()
    val state: LiveData<PremiumProcessState> get() = _state

    /**
     * One-off actions for the screen: open the plan detail, report a cache load failure, or log a
     * screen event for a position.
     */
    internal val _uiNavigation = MutableLiveData<UiAction>()
    val uiNavigation: LiveData<UiAction> get() = _uiNavigation

    private var observerSkuList = mutableSetOf<String>()
    /**
     * Collects the sku details of the current loadSkuListDetail call; the same list instance is
     * posted in DisplaySkuDetailList.
     */
    private var skuDetailList = mutableListOf<SkuDetail>()
    /**
     * Empty until validatePPType runs; purchase params and failure events read it as is at call
     * time.
     */
    private var ppSource: String = ""
    /**
     * Set only when billing reports a successful connection, after which buy clicks stop
     * re-creating the purchase observer.
     */
    private var isActivePurchaseObserver: Boolean = false

    companion object {
        private val TAG = ExperiencePremiumProcessViewModel::class.java.simpleName
        /**
         * Purchase-flow failures with these codes are also logged at error level with an
         * Exception; every other code is logged only at info level.
         */
        private val UNEXPECTED_BILLING_ERRORS = listOf(
            BillingErrorCode.ERROR, BillingErrorCode.DEVELOPER_ERROR,
            BillingErrorCode.SERVICE_DISCONNECTED, BillingErrorCode.BILLING_UNAVAILABLE,
            BillingErrorCode.ITEM_UNAVAILABLE
        )
    }

    init {
        // Uses setValue rather than postValue, so observers see Loading from the first read;
        // setValue needs the main thread, so the ViewModel must be created there.
        _state.value = PremiumProcessState.Loading(isLoading = true)
    }

    fun fetchPremiumProcessData() {
        if (networkUtils.isNetworkAvailable()) {
            viewModelScope.launch(ioDispatcher) {
                // postValue because this coroutine runs on ioDispatcher, not the main thread.
                _state.postValue(PremiumProcessState.Loading(isLoading = true))
                cyvafenExperience.loadPremiumProcess(
                    userPrefsV2.userId,
                    babyPrefs.babyId,
                    userPrefsV2.getCyvafenUserExperience().planType,
                    userPrefsV2.country,
                    userPrefsV2.language,
                    babyPrefs.babyBirthday,
                    null,
                    true,
                    userPrefsV2.createdAt
                )
                    .catch {
                        // Errors thrown by the loader end the flow here and are only logged and
                        // reported; no error state is posted.
                        fetchPPError(it)
                    }
                    .collect { response ->
                        Timber.tag("experiencePaywall").v(response.toString())
                        // Result.map converts a success value with toPPResponse and passes a
                        // failure through unchanged.
                        validateResponse(response.map { it.toPPResponse() })
                    }
            }
        } else {
            _state.postValue(PremiumProcessState.InternetError)
        }
    }

    /**
     * A failed Result, or a success with no pp, posts nothing here.
     */
    internal fun validateResponse(result: Result<PPResponse>) {
        if (result.isSuccess) {
            val response = result.getOrNull()?.pp
            response?.let {
                // The HOME id means the plan chooser is active, so no plan data is shown and no
                // navigation is sent.
                if (response.activePp == PaywallExperienceType.HOME.id) {
                    _state.postValue((PremiumProcessState.DisplayHomeData))
                } else {
                    // Runs before DisplayData is posted so that ppSource already matches the shown
                    // plan when the user can buy.
                    validatePPType(response.data)
                    _state.postValue(PremiumProcessState.DisplayData(response.data))
                    _uiNavigation.postValue(UiAction.OnNavigateToPPDetail(response.activePp))
                }
            }
        }
    }

    /**
     * Reloads from the cached premium process, keeping only the plan for selectedPPType; pos is
     * passed back unchanged in the screen-event action.
     */
    fun getPPDataFromCache(pos: Int, selectedPPType: PPExperienceType) {
        if (networkUtils.isNetworkAvailable()) {
            viewModelScope.launch(ioDispatcher) {
                _state.postValue((PremiumProcessState.Loading(isLoading = true)))
                cyvafenExperience.loadPPCache(null)
                    .catch {
                        Timber.e(it)
                        // Cache failures go to the screen as OnLoadPPFail instead of a state
                        // change.
                        _uiNavigation.postValue(UiAction.OnLoadPPFail)
                    }
                    .map {
                        filterSelectedPP(it.toPPResponse(), selectedPPType)
                    }.collect { response ->
                        Timber.tag("cacheExperiencePaywall").v(response.toString())
                        validateCacheData(response, pos)
                    }
            }
        } else {
            _state.postValue(PremiumProcessState.InternetError)
        }
    }

    internal fun validateCacheData(response: PPResponse, pos: Int) {
        response.pp.let {
            validatePPType(it.data)
            _state.postValue(PremiumProcessState.DisplayData(it.data))
            _uiNavigation.postValue(UiAction.OnLogPPScreenEventListener(pos))
        }
    }

    /**
     * Today's loaders answer the design-A premium process as PremiumProcessResponse: the chooser
     * (isChoosePlanActive) is this screen's home, else the active plan's id is the active pp; the
     * plans with the PLAY and PLAY_LEARN ids are ppPlay and ppPlayLearn, their buttons the PPPlans.
     */
    internal fun PremiumProcessResponse.toPPResponse(): PPResponse {
        val aDesign = data.aDesign
        // Returns null when no plan has the type's id, leaving that field of Data null; a missing
        // Android image url becomes an empty string.
        fun ppData(type: PPExperienceType) = aDesign.plans.find { it.planId == type.id }?.let { plan ->
            PPData(
                data.experimentName, data.experimentType, plan.source,
                Images(plan.images.baby.map { Image(it.android.orEmpty()) }, plan.images.toddler.map { Image(it.android.orEmpty()) }),
                plan.buttons.map {
                    PPPlan(
                        it.titleText, it.titleTextColor, it.titleBackgroundColor, it.skuText, it.bodyBackgroundColor,
                        it.bodyTextColor, it.discountColor, it.discountValue, it.showBasePrice, it.showMonthlyPrice,
                        it.dividedBy, it.monthlyText, it.textBillingFrequency, it.sku
                    )
                }
            )
        }
        // With the chooser off, the first plan flagged active wins, else the first plan; first()
        // throws NoSuchElementException if plans is empty.
        val activePp = if (aDesign.isChoosePlanActive) PaywallExperienceType.HOME.id
        else (aDesign.plans.find { it.isPlanActive } ?: aDesign.plans.first()).planId
        // The last argument is true unless isRemoteData is exactly true, so both null and false
        // give true.
        return PPResponse(PremiumProcess(activePp, Data(ppData(PPExperienceType.PLAY), ppData(PPExperienceType.PLAY_LEARN)), data.isRemoteData != true))
    }

    // Keeps only the plan data that matches the selected type
    internal fun filterSelectedPP(
        response: PPResponse,
        selectedPPType: PPExperienceType
    ): PPResponse {
        // apply changes pp.data on the response passed in and returns that same instance. For
        // PLAY, ppPlayLearn becomes null; for PLAY_LEARN and every other type, ppPlay becomes
        // null.
        return response.apply {
            pp.data = when (selectedPPType) {
                PPExperienceType.PLAY -> {
                    this.pp.data.copy(ppPlayLearn = null)
                }
                PPExperienceType.PLAY_LEARN -> {
                    this.pp.data.copy(ppPlay = null)
                }
                else -> {
                    this.pp.data.copy(ppPlay = null)
                }
            }
        }
    }

    /**
     * ppPlay takes precedence: with both plans present, ppPlay's source is used; with neither, the
     * literal "ppPlayLearn" is stored.
     */
    private fun validatePPType(data: Data) {
        when {
            data.ppPlay != null -> {
                data.ppPlay?.let {
                    updateSource(source = it.source)
                }
            }
            data.ppPlayLearn != null -> {
                data.ppPlayLearn?.let {
                    updateSource(source = it.source)
                }
            }
            else -> {
                updateSource(source = "ppPlayLearn")
            }
        }
    }

    /**
     * The sku type comes from getTypeForSku, and the current ppSource is sent as the purchase
     * source; results arrive on the ui scheduler.
     */
    private fun startPurchaseFlow(sku: String, activity: Activity) {
        Timber.i("$TAG: starting purchase flow for sku: $sku")
        Observable
            .just(
                PurchaseFlowInteractor.Params(
                    sku, getTypeForSku(sku), activity, ppSource
                )
            )
            .compose(purchaseFlowInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                handlePurchaseFlowResult(result)
            }
            .addTo(disposables)
    }

    /**
     * InProgress shows loading; Success only hides it, because the purchase outcome itself arrives
     * through handlePurchaseUpdatesResult.
     */
    private fun handlePurchaseFlowResult(result: PurchaseFlowInteractor.Result) {
        when (result) {
            is PurchaseFlowInteractor.Result.InProgress -> {
                _state.postValue(PremiumProcessState.Loading(isLoading = true))
            }
            is PurchaseFlowInteractor.Result.Success -> {
                Timber.i("$TAG: purchase flow started successfully...")
                _state.postValue(PremiumProcessState.Loading(isLoading = false))
            }
            is PurchaseFlowInteractor.Result.Failure -> {
                _state.postValue(PremiumProcessState.Loading(isLoading = false))
                // Posted right after Loading(false), so observers may receive only ProviderError.
                _state.postValue(
                    PremiumProcessState.ProviderError(BillingErrorCode.fromCode(result.billingResponse))
                )
                logPurchaseFlowFailure(BillingErrorCode.fromCode(result.billingResponse))
            }
        }
    }

    /**
     * Connects billing and waits for a successful connection before observing purchase updates for
     * sku.
     */
    private fun initPurchasesObserver(sku: String) {
        Timber.i("$TAG: Checking for previous purchases that weren't properly activated.")
        billingHelper.connect()
        // distinct drops results equal to one already seen, and the filter keeps only Success, so
        // each distinct Success starts observePurchaseUpdates.
        billingHelper.connectionStatus()
            .distinct()
            .filter { result -> result is ConnectionResult.Success }
            .subscribe { result ->
                isActivePurchaseObserver = true
                observePurchaseUpdates(sku)
            }
            .addTo(disposables)
    }


    /**
     * Records sku in observerSkuList and subscribes to purchase updates for it with no second
     * argument and the current ppSource.
     */
    internal fun observePurchaseUpdates(sku: String) {
        observerSkuList.add(sku)
        Observable
            .just(
                ObservePurchaseUpdatesInteractor.Params(
                    sku, null, ppSource
                )
            )
            .compose(observePurchaseUpdatesInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                handlePurchaseUpdatesResult(result)
            }
            .addTo(disposables)
    }

    /**
     * Maps each purchase-update result one to one to a payment state for the screen.
     */
    private fun handlePurchaseUpdatesResult(result: ObservePurchaseUpdatesInteractor.Result) {
        when (result) {
            is ObservePurchaseUpdatesInteractor.Result.Processing -> {
                _state.postValue(PremiumProcessState.ProcessingPayment)
            }
            is ObservePurchaseUpdatesInteractor.Result.Processed -> {
                _state.postValue(PremiumProcessState.PaymentProcessed)
            }
            is ObservePurchaseUpdatesInteractor.Result.AlreadyOwned -> {
                _state.postValue(PremiumProcessState.PaymentAlreadyOwned)
            }
            is ObservePurchaseUpdatesInteractor.Result.PurchaseCanceled -> {
                _state.postValue(PremiumProcessState.PaymentPurchaseCanceled)
            }
            is ObservePurchaseUpdatesInteractor.Result.UnknownUpdateFailure -> {
                _state.postValue(PremiumProcessState.PaymentUnknownUpdateFailure)
            }
            is ObservePurchaseUpdatesInteractor.Result.ActivationFailure -> {
                _state.postValue(PremiumProcessState.PaymentActivationFailure)
            }
        }
    }

    private fun logPurchaseFlowFailure(code: BillingErrorCode) {
        Timber.i("$TAG: purchase flow failed: ${code.value}")
        if (code in UNEXPECTED_BILLING_ERRORS) {
            Timber.e(Exception("purchase flow failed: ${code.value}"))
        }
    }

    /**
     * CommonError.OTHER errors are also sent to Timber.e; the analytics event is logged for every
     * error, with the current ppSource.
     */
    internal fun fetchPPError(it: Throwable) {
        val error = CommonError.fromThrowable(it)
        if (error == CommonError.OTHER) {
            Timber.e(it)
        }
        eventLogger.logEvent(
            AnalyticEvent.FETCH_PP_KE_FAIL_DEBUG, setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ), mapOf(
                EventParam.DEBUG_ERROR to error, EventParam.SOURCE to ppSource
            )
        )
    }

    /**
     * Clears earlier details, then starts one request per sku; with a set of 3 skus, each request
     * is told the expected size 3.
     */
    fun loadSkuListDetail(skuList: Set<String>) {
        skuDetailList.clear()
        skuList.forEach {
            loadSkuDetails(it, skuList.size)
        }
    }

    /**
     * Errors on the stream are only logged; failures reported as a result go through
     * handleLoadSkuDetailsResult.
     */
    fun loadSkuDetails(skuValue: String, skuListSize: Int) {
        Observable
            .just(
                LoadSkuDetailsInteractor.Params(
                    skuValue, getTypeForSku(skuValue)
                )
            )
            .compose(loadSkuDetailsInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { result ->
                    handleLoadSkuDetailsResult(result, skuListSize)
                }
            ).addTo(disposables)
    }

    private fun handleLoadSkuDetailsResult(result: LoadSkuDetailsInteractor.Result, skuListSize: Int) {
        when (result) {
            is LoadSkuDetailsInteractor.Result.Success -> {
                skuDetailList.add(mapSkuDetails(result.details))
                // Posts only when this success fills the list to the expected size: with 3 skus,
                // the third success posts all three details and the first two post nothing.
                if (skuDetailList.size == skuListSize) {
                    _state.postValue(PremiumProcessState.DisplaySkuDetailList(skuDetailList))
                }
                Timber.i("Sku Fetched:" + result.details.sku + "-" + result.details.price)
            }
            is LoadSkuDetailsInteractor.Result.Failure -> {
                Timber.i(result.code.toString())
                logSkuDetailFailEvent(result.code)
                // A failure posts LoadingSkuError, and since the list can then no longer reach the
                // expected size, DisplaySkuDetailList is not posted for this batch.
                _state.postValue(PremiumProcessState.LoadingSkuError)
            }
            // InProgress is ignored; the loading state is not changed for sku requests.
            LoadSkuDetailsInteractor.Result.InProgress -> Unit
        }
    }

    private fun logSkuDetailFailEvent(code: Int) {
        eventLogger.logEvent(AnalyticEvent.FETCH_SKU_DETAIL_FAIL_DEBUG, setOf(
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE), mapOf(
            EventParam.DEBUG_ERROR to code,
            EventParam.SOURCE to ppSource)
        )
    }

    /**
     * Order is observer setup, A/B test event with the click's experiment name and type, then the
     * billing flow.
     */
    fun loadPurchaseFlow(uiAction: UiAction.OnBuyClickListener, activity: Activity) {
        // The flag turns true only after billing reports a successful connection, so each click
        // made before then calls initPurchasesObserver again.
        if (!isActivePurchaseObserver) {
            initPurchasesObserver(uiAction.sku)
        }
        val experimentProp = mapOf(EventParam.EXP_NAME to uiAction.experimentName, EventParam.EXPERIMENT_TYPE to uiAction.experimentType)
        eventLogger.logEvent(AnalyticEvent.AB_TEST, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.CYVAFEN, AnalyticProvider.FIREBASE, AnalyticProvider.NETCORE), experimentProp)
        startPurchaseFlow(uiAction.sku, activity)
    }

    private fun updateSource(source: String) {
        ppSource = source
    }

    /**
     * Posts an error message for every restore result except RESTORE_SUCCESS; a success posts
     * nothing.
     */
    fun initRestoreBillingHelper() {
        billingRestoreHelper.getObserverPurchasesNotification()
            .subscribe { purchaseError ->
                if (purchaseError != BillingRestoreError.RESTORE_SUCCESS) {
                    // The message text comes from the resources() mapping of the restore error.
                    val uiMessage = purchaseError.resources().message
                    _state.postValue(PremiumProcessState.RestorePaymentErrorUiMsg(true, uiMessage))
                }
            }
            .addTo(disposables)
    }

    /**
     * Logs the restore event and starts the async check; its outcome reaches the screen only
     * through the subscription made in initRestoreBillingHelper.
     */
    fun startRestoreProcess() {
        eventLogger.logEvent(AnalyticEvent.RESTORE_PURCHASE, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.NETCORE))
        Timber.i("$TAG: Checking for restore purchases that weren't properly activated.")
        billingRestoreHelper.checkForNewPurchasesAsync()
        Timber.tag("RestorePayment").e("Restore Payment eject")
    }

    /**
     * Disposes every Rx subscription added to disposables; viewModelScope coroutines are cancelled
     * by the framework when the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
