/*
 * Turns a stream of request parameters into a stream of purchase outcomes by listening to
 * billing-client purchase updates and, for each successful purchase, loading the SKU's details and
 * reporting the purchase to the payments backend. Each Params emission starts its own subscription
 * to purchasesUpdates through flatMap, so every update is handled once per Params received. A
 * successful update fans out per purchase: handlePurchase loads SKU details, then
 * notifySubscriptionPurchase posts a CyvafenSubscriptionPurchase and emits Processing followed by
 * Processed or an ActivationFailure. A failed update maps the billing error code to
 * PurchaseCanceled, AlreadyOwned or UnknownUpdateFailure. Along the way billingPrefs.statusCode
 * and the auto-retry flag in user prefs are rewritten, and analytics events go to several
 * providers.
 */
package com.cyvafen.interactorsandroid.premiumprocess

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.CyvafenPaymentsService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IPricesPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.billing.BillingErrorCode
import com.cyvafen.model.billing.Purchase
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.EventParam.BABY_AGE
import com.cyvafen.model.events.EventParam.COUNTRY
import com.cyvafen.model.events.EventParam.DEBUG_CLASS
import com.cyvafen.model.events.EventParam.DEBUG_ERROR
import com.cyvafen.model.events.EventParam.DEBUG_PAYMENT_BACKEND_DATA
import com.cyvafen.model.events.EventParam.DEBUG_PAYMENT_BACKEND_ERROR
import com.cyvafen.model.events.EventParam.DEBUG_PAYMENT_BACKEND_ERROR_DATA
import com.cyvafen.model.events.EventParam.DEBUG_PAYMENT_BACKEND_FLOW
import com.cyvafen.model.events.EventParam.DEBUG_PAYMENT_BACKEND_RESPONSE
import com.cyvafen.model.events.EventParam.ID
import com.cyvafen.model.events.EventParam.NBY
import com.cyvafen.model.events.EventParam.PAYMENT_SOURCE
import com.cyvafen.model.events.EventParam.PREDICTED_LTV
import com.cyvafen.model.events.EventParam.PURCHASE_DATA
import com.cyvafen.model.events.EventParam.REASON
import com.cyvafen.model.events.EventParam.RESPONSE
import com.cyvafen.model.events.EventParam.SKU
import com.cyvafen.model.events.EventParam.SOURCE
import com.cyvafen.model.events.EventParam.SUBSCRIPTION_TYPE
import com.cyvafen.model.events.EventParam.TITLE
import com.cyvafen.model.events.EventParam.TYPE
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.model.events.eventvalues.MembershipType
import com.cyvafen.model.events.eventvalues.Response
import com.cyvafen.model.events.eventvalues.SubscriptionType
import com.cyvafen.model.payments.CyvafenSubscriptionPurchase
import com.cyvafen.rxplaybilling.RxBillingClient
import com.cyvafen.rxplaybilling.mapSkuDetails
import com.cyvafen.rxplaybilling.model.PurchasesUpdatedResponse
import com.cyvafen.rxplaybilling.prefs.IBillingPrefs
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.getAmountAndCurrencyFromSkuDetails
import com.cyvafen.utilities.getSafe
import com.cyvafen.utilities.getTypeForSku
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.PlanType
import com.cyvafen.utilities.skus.params

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

import java.util.Locale

import timber.log.Timber

/**
 * Callers compose a Params stream into transformer and receive Result values; all work is driven
 * from purchaseUpdatesTransformer, and the private helpers below only log events or build the
 * backend request.
 */
class ObservePurchaseUpdatesInteractor(
    private val rxBillingClient: RxBillingClient,
    private val eventLogger: IEventLogger,
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val schedulerProvider: SchedulerProvider,
    private val paymentsService: CyvafenPaymentsService,
    private val pricesPrefs: IPricesPrefs,
    private val mktPrefs: IMktPrefs,
    private val billingPrefs: IBillingPrefs,
    private val loadSkuDetailsInteractor: LoadSkuDetailsInteractor
) : BaseInteractor<ObservePurchaseUpdatesInteractor.Params, ObservePurchaseUpdatesInteractor.Result>() {

    /**
     * flatMap rather than switchMap means an earlier listener stays subscribed when a new Params
     * arrives. Any error that reaches doOnError is only logged, then passed downstream, where it
     * ends the stream. Both subscription and delivery use the ui scheduler.
     */
    private val purchaseUpdatesTransformer =
        ObservableTransformer<Params, Result> { paramsObservable ->
            paramsObservable.flatMap { params ->
                rxBillingClient.purchasesUpdates()
                    .doOnNext { Timber.i("$TAG: received purchase update: $it") }
                    .flatMap { purchaseUpdatedResponse ->
                        when (purchaseUpdatedResponse) {
                            is PurchasesUpdatedResponse.Success -> {
                                // Runs as soon as any success update arrives, even one with no
                                // items. notifySubscriptionPurchase later overwrites these values:
                                // 0 and false after a new payment, 4 and true after a backend
                                // error. They stay at 3 and true when the backend reports the
                                // payment as not new.
                                updateBillingPrefs(
                                    statusCode = 3,
                                    autoRetry = true
                                )
                                // Purchases in one update are handled concurrently by flatMap, so
                                // results from different purchases may interleave. An empty item
                                // list emits nothing. The provider event is logged for each
                                // purchase before its SKU details are loaded, whatever the backend
                                // later answers.
                                Observable.fromIterable(purchaseUpdatedResponse.items)
                                    .flatMap { purchase ->
                                        logPaymentProviderEvent(
                                            source = params.source,
                                            sku = purchase.sku
                                        )
                                        handlePurchase(
                                            source = params.source,
                                            testType = params.testType,
                                            purchase = purchase
                                        )
                                    }
                            }
                            is PurchasesUpdatedResponse.Failure -> {
                                // A Failure carries no purchase, so the SKU for analytics comes
                                // from pricesPrefs.lastPurchaseFlowStarted. When that is null,
                                // commonProperties falls back to an empty type and "Unknown".
                                val code = purchaseUpdatedResponse.code
                                logPaymentFailure(
                                    source = params.source,
                                    sku = pricesPrefs.lastPurchaseFlowStarted,
                                    code = code
                                )
                                // Cancellation by the user and an already-owned item are expected
                                // outcomes. Only other codes are reported to Timber as exceptions.
                                if (!listOf(
                                        BillingErrorCode.USER_CANCELED.code,
                                        BillingErrorCode.ITEM_ALREADY_OWNED.code
                                    ).contains(code.code)
                                ) {
                                    Timber.e(Exception("Purchase update failed with code: ${code.code}"))
                                }
                                // A failure always yields exactly one Result, and the listener
                                // stays subscribed for later updates.
                                Observable.just(
                                    when (code) {
                                        BillingErrorCode.USER_CANCELED -> Result.PurchaseCanceled
                                        BillingErrorCode.ITEM_ALREADY_OWNED -> Result.AlreadyOwned
                                        else -> Result.UnknownUpdateFailure(
                                            purchaseUpdatedResponse.code.code
                                        )
                                    }
                                )
                            }
                        }
                    }
                    .doOnError { Timber.e(it, "$TAG: Unxpected error occurred while observing purchases.") }
                    .subscribeOn(schedulerProvider.ui())
                    .observeOn(schedulerProvider.ui())
            }
        }

    /**
     * Writes the status shared through billingPrefs and userPrefsV2. It is the only place in this
     * class that changes either value.
     */
    private fun updateBillingPrefs(statusCode: Int, autoRetry: Boolean) {
        billingPrefs.statusCode = statusCode
        userPrefsV2.autoRetryPaymentNotification = autoRetry
    }

    /**
     * Logged for every purchase in a success update. For a free-trial SKU the same property map is
     * also sent as FB_FREE_TRIAL_START_ANDROID to Mixpanel and Facebook.
     */
    private fun logPaymentProviderEvent(source: String, sku: String) {
        // commonProperties returns a read-only map, so it is copied into a mutable one before the
        // event-specific keys are added.
        val commonProperties = commonProperties(source, sku).toMutableMap()
        commonProperties[ID] = userPrefsV2.userId
        commonProperties[RESPONSE] = Response.SUCCESS.responseValue
        commonProperties[REASON] = "success"
        commonProperties[EventParam.TITLE] = mktPrefs.campaignTitle
        commonProperties[SKU] = sku
        eventLogger.logEvent(
            AnalyticEvent.PP_PAYMENT_PROVIDER,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.FACEBOOK
            ),
            commonProperties
        )
        if (AvailableSkus.fromSku2(sku).params().freeTrial) {
            eventLogger.logEvent(
                AnalyticEvent.FB_FREE_TRIAL_START_ANDROID,
                setOf(
                    AnalyticProvider.MIXPANEL,
                    AnalyticProvider.FACEBOOK,
                ),
                commonProperties
            )
        }
    }

    /**
     * Paid SKUs log PP_PAYMENT_SUCCESS twice, first to the analytics providers, then to Facebook.
     * The second call adds the predicted LTV, when present, and the fields from
     * createPropertiesMapForFacebook. Free-trial SKUs log only the debug trial event and set the
     * premium plan super property.
     */
    private fun logPaymentSuccess(
        source: String,
        sku: String,
        predictedLtv: Double?
    ) {
        val commonProperties = commonProperties(source, sku).toMutableMap()
        commonProperties[ID] = userPrefsV2.userId
        commonProperties[TITLE] = mktPrefs.campaignTitle
        commonProperties[SKU] = sku
        if (!AvailableSkus.fromSku2(sku).params().freeTrial) {
            Timber.i("$TAG: logging payment success event for sku: $sku")
            eventLogger.logEvent(
                AnalyticEvent.PP_PAYMENT_SUCCESS,
                setOf(
                    AnalyticProvider.MIXPANEL,
                    AnalyticProvider.FIREBASE,
                    AnalyticProvider.CYVAFEN,
                    AnalyticProvider.KOCHAVA,
                    AnalyticProvider.NETCORE
                ),
                commonProperties
            )
            // The map's values are non-null Any, so a missing LTV leaves the key out instead of
            // storing null.
            if (predictedLtv != null) {
                commonProperties[PREDICTED_LTV] = predictedLtv
            }
            eventLogger.logEvent(
                event = AnalyticEvent.PP_PAYMENT_SUCCESS,
                providers = setOf(
                    AnalyticProvider.FACEBOOK
                ),
                params = createPropertiesMapForFacebook(commonProperties, sku)
            )
        } else {
            Timber.i("$TAG: logging freeTrial payment success event for sku: $sku")
            eventLogger.logEvent(
                AnalyticEvent.FREE_TRIAL_START_DEBUG,
                setOf(
                    AnalyticProvider.FIREBASE,
                    AnalyticProvider.KOCHAVA,
                    AnalyticProvider.MIXPANEL
                ),
                createPropertiesMapForFacebook(commonProperties, sku)
            )
            // Only free-trial purchases set the PLAN_TYPE super property here.
            eventLogger.addSuperProperties(
                providers = setOf(
                    AnalyticProvider.FIREBASE,
                    AnalyticProvider.MIXPANEL,
                    AnalyticProvider.NETCORE
                ),
                params = mapOf(UserSuperPropertiesParam.PLAN_TYPE to MembershipType.PREMIUM.value)
            )
        }
    }

    /**
     * Unlike the success events, no user ID is attached. REASON holds the code's value, and
     * DEBUG_ERROR combines it with the fail response as "Code:<value>-<fail response>".
     */
    private fun logPaymentFailure(source: String, sku: String?, code: BillingErrorCode) {
        Timber.i("$TAG: logging payment failure event for sku: $sku")
        // A null SKU becomes "", so the event gets TYPE "" and SUBSCRIPTION_TYPE "Unknown".
        val commonProperties = commonProperties(source, sku ?: "").toMutableMap()
        commonProperties[RESPONSE] = Response.FAIL.responseValue
        commonProperties[REASON] = code.value
        commonProperties[EventParam.TITLE] = mktPrefs.campaignTitle
        commonProperties[DEBUG_ERROR] =
            "Code:${code.value}-${Response.FAIL.responseValue}"
        eventLogger.logEvent(
            AnalyticEvent.PP_PAYMENT_PROVIDER,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.FACEBOOK
            ),
            commonProperties
        )
    }

    /**
     * Yields the Results for one purchase. "started" is logged when this is called, while the
     * debug events that follow mark the later stages: SKU details, then the backend call.
     */
    private fun handlePurchase(
        source: String,
        testType: String?,
        purchase: Purchase
    ): Observable<Result> {
        logNotifyBillingStatusBackEvent("started")
        // publish shares a single SKU-details load among the three ofType branches. Without it,
        // each branch would subscribe on its own and repeat the load. The selector runs once per
        // subscription, so "skuDetail" is logged before any details arrive.
        return Observable.just(
            LoadSkuDetailsInteractor.Params(
                purchase.sku,
                getTypeForSku(purchase.sku)
            )
        )
            .compose(loadSkuDetailsInteractor.transformer)
            .publish { result ->
                logNotifyBillingStatusBackEvent("skuDetail")
                Observable.merge(
                    result.ofType(LoadSkuDetailsInteractor.Result.Success::class.java).flatMap {
                        // Amount and currency come from the freshly loaded details, and both are
                        // sent to the backend with the purchase token as the receipt.
                        val (amount, currency) =
                            getAmountAndCurrencyFromSkuDetails(mapSkuDetails(it.details), hasIntroductoryPrice = false)
                        notifySubscriptionPurchase(
                            source = source,
                            cyvafenPurchase = CyvafenSubscriptionPurchase(
                                sku = purchase.sku,
                                paymentProcessor = "google",
                                familyId = familyPrefs.familyId,
                                amount = amount,
                                currencyCode = currency,
                                purchaseTime = purchase.purchaseTime,
                                orderId = purchase.orderId,
                                receipt = purchase.purchaseToken,
                                paymentSource = source,
                                testType = testType,
                                appVersion = "1.52.2"
                            )
                        )
                    },
                    result.ofType(LoadSkuDetailsInteractor.Result.Failure::class.java)
                        .map { Result.ActivationFailure.DetailFetchFailure },
                    result.ofType(LoadSkuDetailsInteractor.Result.InProgress::class.java).flatMap {
                        // InProgress produces nothing here. The Processing state is emitted by
                        // notifySubscriptionPurchase instead.
                        Observable.empty<Result>()
                    }
                )
            }
    }

    /**
     * Converts the backend's Single into an Observable that emits Processing first, then Processed
     * on success or ProcessingFailure on error. onErrorReturn keeps a backend error from ending
     * the outer purchase listener. The request runs on the io scheduler, and results come back on
     * ui.
     */
    private fun notifySubscriptionPurchase(
        source: String,
        cyvafenPurchase: CyvafenSubscriptionPurchase
    ): Observable<Result> {
        Timber.i("$TAG: notifySubscriptionPurchase($cyvafenPurchase)")
        logNotifyBillingStatusBackEvent("sendPayment")
        return paymentsService.subscriptionPurchase(userPrefsV2.getToken(), cyvafenPurchase)
            .doOnSuccess {
                logBillingBackEvent(it.toString(), cyvafenPurchase.toString())
                logBillingBackEvent("notificationCompleted")
                // When newPayment is false, no success event is logged and the billing prefs keep
                // the values set when the update arrived.
                if (it.data.newPayment) {
                    Timber.i("$TAG: purchase($cyvafenPurchase) is a new payment, logging event.")
                    logPaymentSuccess(
                        source = source,
                        sku = cyvafenPurchase.sku,
                        predictedLtv = it.data.predictedLtv
                    )
                    updateBillingPrefs(
                        statusCode = 0,
                        autoRetry = false
                    )
                } else {
                    logIsNoNewPaymentEvent(it.toString(), cyvafenPurchase.toString())
                    Timber.i("$TAG: purchase($cyvafenPurchase) is not a new payment...")
                }
            }
            .doOnSuccess { Timber.i("$TAG: backend notified of new subscription successfully!") }
            .doOnError { error ->
                updateBillingPrefs(
                    statusCode = 4,
                    autoRetry = true
                )
                // A throwable without a message yields the text "null" here.
                val message = error.message.toString()
                logPaymentFailEvent(source, cyvafenPurchase.sku, message, cyvafenPurchase.toString())
                Timber.e(error,
                    "$TAG: error activating subscription for userId(${userPrefsV2.userId})"
                )
            }
            .map { Result.Processed as Result }
            .onErrorReturn { Result.ActivationFailure.ProcessingFailure }
            .toObservable()
            .startWithItem(Result.Processing)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    /**
     * Debug event that records the raw backend response and request for a purchase the backend did
     * not treat as new.
     */
    private fun logIsNoNewPaymentEvent(response: String, data: String) {
        eventLogger.logEvent(
            AnalyticEvent.PAYMENTS_IS_NO_NEW_PAYMENT_DEBUG,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                DEBUG_PAYMENT_BACKEND_RESPONSE to response,
                DEBUG_PAYMENT_BACKEND_DATA to data
            )
        )
    }

    /**
     * Sent after a failed backend call. PURCHASE_DATA carries the request's string form, and the
     * error message is stored under RESPONSE.
     */
    private fun logPaymentFailEvent(
        source: String,
        sku: String,
        response: String,
        purchase: String
    ) {
        val commonProperties = commonProperties(source, sku).toMutableMap()
        commonProperties[ID] = userPrefsV2.userId
        commonProperties[RESPONSE] = Response.FAIL.responseValue
        commonProperties[REASON] = "fail"
        commonProperties[RESPONSE] = response
        commonProperties[TITLE] = mktPrefs.campaignTitle
        commonProperties[SKU] = sku
        commonProperties[PURCHASE_DATA] = purchase
        eventLogger.logEvent(
            AnalyticEvent.PP_PAYMENT_FAIL,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.NETCORE
            ),
            commonProperties
        )
    }

    /**
     * Debug breadcrumb for the stages of backend processing. Across this class the stage is
     * "started", "skuDetail" or "sendPayment".
     */
    private fun logNotifyBillingStatusBackEvent(flow: String) {
        eventLogger.logEvent(
            AnalyticEvent.PAYMENTS_BACK_END_PROCESS_DEBUG,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(DEBUG_PAYMENT_BACKEND_FLOW to flow, DEBUG_CLASS to TAG)
        )
    }

    /**
     * Debug event for a backend exchange. Every caller here passes only response and, in one case,
     * data, so the error fields keep their defaults of false and "".
     */
    private fun logBillingBackEvent(
        response: String,
        data: String = "",
        error: Boolean = false,
        errorData: String = ""
    ) {
        eventLogger.logEvent(
            AnalyticEvent.PAYMENTS_NOTIFY_TO_BACK_DEBUG,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                DEBUG_PAYMENT_BACKEND_RESPONSE to response,
                DEBUG_PAYMENT_BACKEND_ERROR to error,
                DEBUG_PAYMENT_BACKEND_DATA to data,
                DEBUG_PAYMENT_BACKEND_ERROR_DATA to errorData,
                DEBUG_PAYMENT_BACKEND_FLOW to TAG
            )
        )
    }

    /**
     * Builds the base analytics map shared by every purchase event. For example, a null SKU with
     * source "home" gives PAYMENT_SOURCE "home", TYPE "" and SUBSCRIPTION_TYPE "Unknown".
     */
    private fun commonProperties(source: String, sku: String?): Map<EventParam, Any> {
        // The path lookup is skipped for a null or blank SKU, which yields "".
        val path = sku?.let {
            if (it.isNotBlank()) {
                AvailableSkus.fromSku2(it).path
            } else ""
        } ?: ""
        // A null or empty SKU yields "Unknown". Otherwise the SKU's PlanType is mapped one-to-one
        // onto a SubscriptionType value, and the when must list every PlanType to compile as an
        // expression.
        val subscriptionType = sku?.let {
            if (it.isNotEmpty()) {
                when (AvailableSkus.fromSku2(it).planType) {
                    PlanType.MONTHLY -> SubscriptionType.MONTHLY.value
                    PlanType.QUARTERLY -> SubscriptionType.QUARTERLY.value
                    PlanType.YEARLY -> SubscriptionType.YEARLY.value
                    PlanType.LIFETIME -> SubscriptionType.LIFETIME.value
                    PlanType.SEMESTER -> SubscriptionType.SEMESTER.value
                    PlanType.WEEKLY -> SubscriptionType.WEEKLY.value
                }.getSafe()
            } else "Unknown"
        } ?: "Unknown"

        return mapOf(
            PAYMENT_SOURCE to source,
            TYPE to path,
            SUBSCRIPTION_TYPE to subscriptionType
        )
    }

    /**
     * Mutates the map it is given and returns that same map, so the caller's map also gains these
     * keys. COUNTRY is the default locale's country code, which can be empty.
     */
    private fun createPropertiesMapForFacebook(
        commonProperties: MutableMap<EventParam, Any>,
        sku: String
    ): MutableMap<EventParam, Any> {
        commonProperties[NBY] = false
        commonProperties[BABY_AGE] = babyPrefs.babyDevAgeInMonths
        commonProperties[SOURCE] = userPrefsV2.source
        commonProperties[SKU] = sku
        commonProperties[COUNTRY] = Locale.getDefault().country
        return commonProperties
    }

    /**
     * Exposes the single pipeline built in purchaseUpdatesTransformer.
     */
    override val transformer: ObservableTransformer<Params, Result>
        get() = purchaseUpdatesTransformer

    /**
     * source tags every analytics event and is also sent to the backend as paymentSource. testType
     * is forwarded to the backend unchanged.
     */
    data class Params(
        val sku: String = "",
        val testType: String?,
        val source: String = ""
    )

    /**
     * For one purchase, the stream emits Processing followed by Processed or ProcessingFailure.
     * DetailFetchFailure comes without a preceding Processing. The other cases come from failed
     * billing updates.
     */
    sealed class Result {
        object AlreadyOwned : Result()
        object PurchaseCanceled : Result()
        object Processing : Result()
        data class UnknownUpdateFailure(val billingResponse: Int) : Result()

        object Processed : Result()
        sealed class ActivationFailure : Result() {
            object ProcessingFailure : ActivationFailure()
            object DetailFetchFailure : ActivationFailure()
        }
    }

    companion object {
        /**
         * Prefixes log messages and serves as the DEBUG_CLASS value and the
         * DEBUG_PAYMENT_BACKEND_FLOW value in the debug events.
         */
        private val TAG = ObservePurchaseUpdatesInteractor::class.java.simpleName
    }
}
