/*
 * Drives a paywall screen: it loads paywall content from the experience service or its cache,
 * picks which paywall to show, and exposes the outcome through two LiveData streams, one for
 * screen state and one for navigation actions. Loading runs in coroutines on the IO dispatcher,
 * while billing work runs through RxJava interactors whose subscriptions all go into one
 * CompositeDisposable. Once a paywall is chosen, its SKU starts a purchase-updates observer, but
 * only after the billing connection reports success. Price display and purchases are started
 * separately by the screen through loadSkuDetails and onPurchaseButtonPressed. The paywallSource
 * field is shared by all these paths and is tagged onto analytics and purchase requests.
 */
package com.cyvafen.paywall.kineduexperience

import android.app.Activity
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.billing.BillingHelper
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.experience.CyvafenExperience
import com.cyvafen.experience.models.paywall.response.Bullet
import com.cyvafen.experience.models.paywall.response.Bullets
import com.cyvafen.experience.models.paywall.response.Data
import com.cyvafen.experience.models.paywall.response.Image
import com.cyvafen.experience.models.paywall.response.Images
import com.cyvafen.experience.models.paywall.response.Paywall
import com.cyvafen.experience.models.paywall.response.PaywallData
import com.cyvafen.experience.models.paywall.response.PaywallResponse
import com.cyvafen.experience.models.paywall.response.PricingInfo
import com.cyvafen.interactorsandroid.premiumprocess.LoadSkuDetailsInteractor
import com.cyvafen.interactorsandroid.premiumprocess.ObservePurchaseUpdatesInteractor
import com.cyvafen.interactorsandroid.premiumprocess.PurchaseFlowInteractor
import com.cyvafen.model.billing.BillingErrorCode
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.paywall.config.PaywallExperienceType
import com.cyvafen.paywall.kineduexperience.state.PaywallState
import com.cyvafen.paywall.kineduexperience.state.UiAction
import com.cyvafen.rxplaybilling.mapSkuDetails
import com.cyvafen.rxplaybilling.model.ConnectionResult
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.getAmountAndCurrencyFromSkuDetails
import com.cyvafen.utilities.getTypeForSku
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.params
import com.cyvafen.utilitiesandroid.CurrencySymbol
import com.cyvafen.utilitiesandroid.extensions.android.app.formatAsCurrency
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class ExperiencePaywallViewModel(
    private val cyvafenExperience: CyvafenExperience,
    private val ioDispatcher: CoroutineDispatcher,
    private val loadSkuDetailsInteractor: LoadSkuDetailsInteractor,
    private val purchaseFlowInteractor: PurchaseFlowInteractor,
    private val observePurchaseUpdatesInteractor: ObservePurchaseUpdatesInteractor,
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val billingHelper: BillingHelper,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    /**
     * Set only inside the billing connection callback, so it turns true only once a successful
     * connection has started the purchase-updates observer; until then each paywall selection
     * tries to start the observer again.
     */
    private var isActivePurchaseObserver = false

    /**
     * Written from IO and Rx threads, so every update goes through postValue rather than setValue.
     */
    private val _state = MutableLiveData<PaywallState>()
    val state: LiveData<PaywallState> get() = _state

    /**
     * Carries one-shot actions: go home, go to the fallback screen, or log the screen event for a
     * paywall id.
     */
    private val _uiNavigation = MutableLiveData<UiAction>()
    val uiNavigation: LiveData<UiAction> get() = _uiNavigation

    /**
     * Starts empty and is overwritten by updateSource, both when a paywall is chosen and when a
     * purchase button is pressed; analytics and billing params read whatever value it holds at
     * that moment.
     */
    var paywallSource = ""
        private set
    /**
     * Loads fresh paywall content; subParameter is forwarded unchanged to the loader.
     */
    fun fetchPaywallData(subParameter: String?) {
        // Runs on ioDispatcher inside viewModelScope, so the work is cancelled with the ViewModel
        // and must post LiveData values instead of setting them.
        viewModelScope.launch(ioDispatcher) {
            _state.postValue(PaywallState.Loading(true))

            cyvafenExperience.loadPaywall(
                paywallId = userPrefsV2.userId,
                version = babyPrefs.babyId,
                country = userPrefsV2.cyvafenUserExperience.planType,
                language = userPrefsV2.country,
                platform = userPrefsV2.language,
                device = babyPrefs.babyBirthday,
                deviceVariant = subParameter,
                isTablet = true,
                source = userPrefsV2.createdAt
            )
                .map { result -> result.map(::toPaywallResponse) }
                .catch {
                    // Any exception thrown by the loader or by the mapping step lands here: it is
                    // classified and logged, and the user is sent to the fallback destination.
                    fetchPaywallError(it)
                    _uiNavigation.postValue(UiAction.OnNavigateToDap)
                }
                .collect {
                    // Each emission is handled on its own, so a loader that emits more than once
                    // re-runs paywall selection each time.
                    Timber.tag("experiencePaywall").v(it.toString())
                    validateResponse(it)
                }
        }
    }

    @VisibleForTesting
    private fun validateResponse(result: Result<PaywallResponse>) {
        // A failed Result is neither logged nor answered here; only thrown errors reach the catch
        // in fetchPaywallData.
        if (result.isSuccess) {
            with(result.getOrThrow().paywall) {
                // The home paywall needs no data on this screen: no DisplayData is posted and no
                // purchase observer is started.
                if (activePaywall == PaywallExperienceType.HOME.id) {
                    // Navigate to Paywall Home
                    _uiNavigation.postValue(UiAction.OnNavigateToPaywallHome)
                } else {
                    // Process PaywallResponse data
                    val paywallData: Data = data
                    // Runs before the data is posted, so paywallSource is already updated when
                    // observers receive the data and the screen-event action.
                    validatePaywallType(paywallData)
                    _state.postValue(PaywallState.DisplayData(paywallData))
                    _uiNavigation.postValue(
                        UiAction.OnLogPaywallScreenEventListener(
                            activePaywall
                        )
                    )
                }
            }
        }
    }

    /**
     * Chooses one paywall by fixed priority, learn then play then play-learn, taking the first
     * that is not null; its source becomes paywallSource and its SKU feeds the purchase observer.
     */
    private fun validatePaywallType(data: Data) {
        val sku: String
        with(data) {
            when {
                paywallLearn != null -> {
                    updateSource(paywallLearn!!.source)
                    sku = paywallLearn!!.pricingInfo.sku
                }
                paywallPlay != null -> {
                    updateSource(paywallPlay!!.source)
                    sku = paywallPlay!!.pricingInfo.sku
                }
                paywallPlayLearn != null -> {
                    updateSource(paywallPlayLearn!!.source)
                    sku = paywallPlayLearn!!.pricingInfo.sku
                }
                else -> {
                    // When every variant is null, a fixed source and SKU are used, so the purchase
                    // observer can still start.
                    updateSource("paywallPlayLearn")
                    sku = "cyvafen_learn_1_mt_ft"
                }
            }
        }
        // if observer is true, then the call was already made at some point
        if (!isActivePurchaseObserver) {
            initPurchasesObserver(sku)
        }
    }

    /**
     * Connects billing first and waits for a successful connection before it observes purchase
     * updates for the given SKU.
     */
    private fun initPurchasesObserver(sku: String) {
        Timber.i("$TAG: Checking for previous purchases that weren't properly activated.")

        billingHelper.connect()

        // distinct drops repeated equal statuses, and filter lets through only successful ones, so
        // each distinct success starts one observer.
        billingHelper.connectionStatus()
            .distinct()
            .filter { result -> result is ConnectionResult.Success }
            .subscribe {
                isActivePurchaseObserver = true
                observePurchaseUpdates(sku)
            }.addTo(disposables)
    }

    /**
     * Same flow as fetchPaywallData but from the cached response: selectedPaywallType limits which
     * variant survives, and selectedPaywallId is reported in the screen event instead of the
     * response's active id.
     */
    fun getPaywallDataFromCache(selectedPaywallId: Int, selectedPaywallType: PaywallExperienceType) {
        viewModelScope.launch(ioDispatcher) {
            _state.postValue(PaywallState.Loading(true))

            cyvafenExperience.loadPaywallCache()
                .catch {
                    // This catch sits before map, so it sees errors from the cache loader itself.
                    Timber.e(it)
                    _uiNavigation.postValue(UiAction.OnNavigateToDap)
                }.map { filterSelectedPaywall(toPaywallResponse(it), selectedPaywallType) }
                .collect {
                    Timber.tag("cacheExperiencePaywall").v(it.toString())
                    validateCacheData(it, selectedPaywallId)
                }
        }
    }

    /**
     * Keeps only the variant for the requested type by nulling the others. Types other than PLAY
     * and PLAY_LEARN are treated like LEARN. For example, PLAY leaves only paywallPlay, so
     * validatePaywallType then picks play.
     */
    @VisibleForTesting
    private fun filterSelectedPaywall(response: PaywallResponse, type: PaywallExperienceType): PaywallResponse {
        with(response.paywall) {
            // Assigns to the paywall held by response, so the argument itself is changed.
            data = when (type) {
                PaywallExperienceType.PLAY -> {
                    // We remove PlayLearn and Learn from the response to avoid displaying them in UI
                    response.paywall.data.copy(paywallLearn = null, paywallPlayLearn = null)
                }
                PaywallExperienceType.PLAY_LEARN -> {
                    // We remove Play and Learn from the response to avoid displaying them in UI
                    response.paywall.data.copy(paywallPlay = null, paywallLearn = null)
                }
                PaywallExperienceType.LEARN -> {
                    // We remove PlayLearn and Play from the response to avoid displaying them in UI
                    response.paywall.data.copy(paywallPlay = null, paywallPlayLearn = null)
                }
                else -> {
                    // We remove PlayLearn and Play from the response to avoid displaying them in UI
                    response.paywall.data.copy(paywallPlay = null, paywallPlayLearn = null)
                }
            }
        }
        // Returns the same instance it received, now carrying the filtered data.
        return response
    }

    /**
     * Unlike validateResponse there is no home check: the cached data is always posted for
     * display.
     */
    @VisibleForTesting
    private fun validateCacheData(response: PaywallResponse, selectedPaywallId: Int) {
        // Process PaywallResponse data
        with(response.paywall) {
            validatePaywallType(data)
            _state.postValue(PaywallState.DisplayData(data))
            _uiNavigation.postValue(UiAction.OnLogPaywallScreenEventListener(selectedPaywallId))
        }
    }

    /**
     * Today's loader answers design A's plans: each plan is the play, learn or play-learn paywall
     * its id names, and the active plan (else the first) is the active paywall.
     */
    private fun toPaywallResponse(response: com.cyvafen.experience.models.paywall.v2.PaywallResponse): PaywallResponse =
        with(response.data) {
            // Pads a list to three entries with empty strings and ignores any past the third; for
            // example ["a", "b"] becomes Bullet("a", "b", "").
            fun bullet(texts: List<String>) =
                Bullet(texts.getOrElse(0) { "" }, texts.getOrElse(1) { "" }, texts.getOrElse(2) { "" })
            // Returns null when no plan's planId equals the type's id, which leaves that variant
            // empty in Data.
            fun paywallData(type: PaywallExperienceType) =
                aDesign.plans.firstOrNull { it.planId == type.id }?.let { plan ->
                    PaywallData(
                        experimentName, experimentType, plan.source, plan.testType,
                        Bullets(bullet(plan.bullets.baby), bullet(plan.bullets.toddler)),
                        Images(
                            Image(plan.images.baby.android.orEmpty(), plan.images.baby.iphoneImageUrl, "", ""),
                            Image(plan.images.toddler.android.orEmpty(), plan.images.toddler.iphoneImageUrl, "", "")
                        ),
                        PricingInfo(plan.primaryButtonText, plan.secondaryButtonText, plan.promoText, plan.sku)
                    )
                }
            // first() throws NoSuchElementException when plans is empty, and that exception
            // reaches the caller's catch.
            val activePlan = aDesign.plans.firstOrNull { it.isPlanActive } ?: aDesign.plans.first()
            // The Data constructor takes the play, learn and play-learn variants in that order.
            PaywallResponse(
                Paywall(
                    activePlan.planId,
                    Data(
                        paywallData(PaywallExperienceType.PLAY),
                        paywallData(PaywallExperienceType.LEARN),
                        paywallData(PaywallExperienceType.PLAY_LEARN)
                    )
                )
            )
        }

    /**
     * Test-visible single point for changing paywallSource.
     */
    @VisibleForTesting
    private fun updateSource(paywallSource: String) { this.paywallSource = paywallSource }

    /**
     * Fetches store details for one SKU so the screen can show its price. Results are delivered on
     * the UI scheduler, and errors are only logged.
     */
    fun loadSkuDetails(skuValue: String) {
        Observable.just(LoadSkuDetailsInteractor.Params(skuValue, getTypeForSku(skuValue)))
            .compose(loadSkuDetailsInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { result -> handleLoadSkuDetailsResult(result) }
            ).addTo(disposables)
    }

    /**
     * Only Success changes state; every other result is ignored, so the price simply stays
     * unshown.
     */
    private fun handleLoadSkuDetailsResult(result: LoadSkuDetailsInteractor.Result) {
        when (result) {
            is LoadSkuDetailsInteractor.Result.Success -> {
                val sku = result.details.sku
                val type = AvailableSkus.fromSku2(sku)
                // The SKU's AvailableSkus params decide, through isIntro, which amount is read
                // from the details.
                val (amount, currency) = mapSkuDetails(result.details).getAmountAndCurrencyFromSkuDetails(type.params().isIntro)
                // Turns the number into a locale string first, then swaps in the currency symbol
                // and appends the ISO code.
                val currencyFormatted = getCurrencyFormatted(
                    getParsedAmount(amount, currency),
                    currency,
                    CurrencySymbol.symbolFromCurrency(currency).currencySymbol
                )
                _state.postValue(PaywallState.DisplaySkuDetail(currencyFormatted))
                Timber.i("$currency, $currencyFormatted")
            }
            else -> {}
        }
    }

    /**
     * Rewrites a formatted amount for display. For a non-Brazilian code whose symbol is neither
     * empty nor "$", each "$" is replaced. For example "$4.99" with EUR and "€" becomes "€4.99",
     * then "€4.99\tEUR". For USD the "$" stays, giving "$4.99\tUSD".
     */
    private fun getCurrencyFormatted(
        amount: String,
        isoCode: String,
        symbol: String
    ): String {
        var currencyFormatted = amount
        // "R" and "BRL" are skipped here because getParsedAmount already formatted them with the
        // pt-BR locale.
        if (symbol.isNotEmpty() && symbol != "$" && isoCode != "R" && isoCode != "BRL") {
            currencyFormatted = currencyFormatted.replace("$", symbol)
        }
        // Brazilian amounts get no ISO suffix; every other code is appended after a tab.
        currencyFormatted = if (isoCode != "R" && isoCode != "BRL") {
            "$currencyFormatted\t$isoCode"
        } else {
            currencyFormatted
        }
        return currencyFormatted
    }

    /**
     * Stores the button's source before starting the flow, because startPurchaseFlow copies
     * paywallSource into the purchase params.
     */
    fun onPurchaseButtonPressed(activity: Activity, sku: String, source: String) {
        updateSource(source)
        startPurchaseFlow(sku, activity)
    }

    /**
     * Every failure is logged at info level, and codes in UNEXPECTED_BILLING_ERRORS are also
     * logged as errors.
     */
    private fun logPurchaseFlowFailure(code: BillingErrorCode) {
        Timber.i("$TAG: purchase flow failed: ${code.value}")
        if (code in UNEXPECTED_BILLING_ERRORS) {
            Timber.e(Exception("purchase flow failed: ${code.value}"))
        }
    }

    @VisibleForTesting
    private fun fetchPaywallError(e: Throwable) {
        // Maps the throwable to a CommonError, which is then sent as the debug value of the event.
        val debugError = CommonError.fromThrowable(e).also { error ->
            // Only errors that couldn't be classified are reported
            val isThrowable = error == CommonError.OTHER
            // Only errors classified as OTHER are logged with the full throwable.
            if (isThrowable) Timber.e(e)
        }

        // Sent to both Mixpanel and Firebase; SOURCE is the empty string if no paywall has set
        // paywallSource yet.
        eventLogger.logEvent(
            AnalyticEvent.FETCH_PAYWALL_KE_FAIL_DEBUG,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.DEBUG_ERROR to debugError,
                EventParam.SOURCE to paywallSource,
            )
        )
    }

    /**
     * Brazilian codes use the pt-BR locale, and all others use formatAsCurrency's default
     * formatting.
     */
    private fun getParsedAmount(
        amount: Double,
        currencyIsoCode: String
    ): String =
        if (currencyIsoCode != "R" && currencyIsoCode != "BRL") {
            amount.formatAsCurrency()
        } else {
            amount.formatAsCurrency(Locale("pt", "BR"))
        }

    /**
     * Launches the store purchase UI for the SKU through the interactor and maps its progress to
     * button state.
     */
    private fun startPurchaseFlow(sku: String, activity: Activity) {
        Timber.i("$TAG: starting purchase flow for sku: $sku")

        // paywallSource is read when the params are built, so later changes do not affect this
        // purchase.
        Observable.just(
            PurchaseFlowInteractor.Params(
                sku = sku,
                type = getTypeForSku(sku),
                activity = activity,
                source = paywallSource
            )
        ).compose(purchaseFlowInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result -> handlePurchaseFlowResult(result) }
            .addTo((disposables))
    }

    /**
     * Success here means the purchase flow was launched, as its log line says; the purchase
     * outcome comes from handlePurchaseUpdatesResult.
     */
    private fun handlePurchaseFlowResult(result: PurchaseFlowInteractor.Result) {
        when (result) {
            PurchaseFlowInteractor.Result.InProgress -> _state.postValue(PaywallState.ButtonLoading(true))
            PurchaseFlowInteractor.Result.Success -> {
                Timber.i("$TAG: purchase flow started successfully...")
                _state.postValue(PaywallState.ButtonLoading(false))
            }
            is PurchaseFlowInteractor.Result.Failure -> {
                // Clears the button spinner first, then posts the billing error for the screen.
                _state.postValue(PaywallState.ButtonLoading(false))
                _state.postValue(PaywallState.ProviderError(BillingErrorCode.fromCode(result.billingResponse)))
                logPurchaseFlowFailure(BillingErrorCode.fromCode(result.billingResponse))
            }
        }
    }

    /**
     * The observer is made for one SKU and the current paywallSource; testType is always null
     * here.
     */
    @VisibleForTesting
    internal fun observePurchaseUpdates(sku: String) {
        Observable.just(
            ObservePurchaseUpdatesInteractor.Params(
                sku = sku,
                testType = null,
                source = paywallSource
            )
        )
            .compose(observePurchaseUpdatesInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result -> handlePurchaseUpdatesResult(result) }
            .addTo(disposables)
    }

    /**
     * Maps each purchase-update result one to one onto a PaywallState for the screen.
     */
    private fun handlePurchaseUpdatesResult(result: ObservePurchaseUpdatesInteractor.Result) {
        when (result) {
            ObservePurchaseUpdatesInteractor.Result.Processing -> _state.postValue(PaywallState.ProcessingPayment)
            ObservePurchaseUpdatesInteractor.Result.Processed -> _state.postValue(PaywallState.PaymentProcessed)
            ObservePurchaseUpdatesInteractor.Result.AlreadyOwned -> _state.postValue(PaywallState.PaymentAlreadyOwned)
            ObservePurchaseUpdatesInteractor.Result.PurchaseCanceled -> _state.postValue(PaywallState.PaymentPurchaseCanceled)
            is ObservePurchaseUpdatesInteractor.Result.UnknownUpdateFailure -> _state.postValue(PaywallState.PaymentUnknownUpdateFailure)
            is ObservePurchaseUpdatesInteractor.Result.ActivationFailure -> _state.postValue(PaywallState.PaymentActivationFailure)
        }
    }

    /**
     * Clearing disposes every Rx subscription made by this ViewModel, including the billing
     * connection watcher; coroutines end with viewModelScope.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {
        private val TAG = ExperiencePaywallViewModel::class.java.simpleName
        /**
         * Billing codes that are also logged as errors; any code not listed here is logged only at
         * info level.
         */
        private val UNEXPECTED_BILLING_ERRORS = listOf(
            BillingErrorCode.ERROR,
            BillingErrorCode.DEVELOPER_ERROR,
            BillingErrorCode.SERVICE_DISCONNECTED,
            BillingErrorCode.BILLING_UNAVAILABLE,
            BillingErrorCode.ITEM_UNAVAILABLE
        )
    }
}
