/*
 * Registers Google Play purchases with the Cyvafen payments backend during a restore and reports
 * each outcome to observers. A restore starts at checkForNewPurchasesAsync, which reads the
 * client's in-app and subscription purchases and pairs each with its SkuDetails. Each pair then
 * goes to handlePurchase, which builds a CyvafenSubscriptionPurchase and posts it with retries.
 * The billingRestoreNotify relay carries every result, from SERVICE_NOT_READY to RESTORE_SUCCESS,
 * and getObserverPurchasesNotification exposes it. A confirmed new payment clears the billing
 * retry prefs and relaunches the app through the navigator.
 */
package com.cyvafen.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.CyvafenPaymentsService
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.model.billing.Purchase
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.payments.CyvafenSubscriptionPurchase
import com.cyvafen.navigation.INavigator
import com.cyvafen.rxplaybilling.RxBillingClient
import com.cyvafen.rxplaybilling.mapSkuDetails
import com.cyvafen.rxplaybilling.model.QueryPurchasesResponse
import com.cyvafen.rxplaybilling.model.SkuDetailsResponse
import com.cyvafen.rxplaybilling.prefs.IBillingPrefs
import com.cyvafen.utilities.BillingRestoreError
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.getAmountAndCurrencyFromSkuDetails
import com.cyvafen.utilities.skus.AvailableSkus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException
import timber.log.Timber

/**
 * All work is asynchronous and nothing is returned to callers, so results come only through the
 * relay exposed by getObserverPurchasesNotification.
 */
class BillingRestoreHelper(
    private val rxBillingClient: RxBillingClient,
    private val paymentsService: CyvafenPaymentsService,
    private val familyPrefs: IFamilyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val billingPrefs: IBillingPrefs,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: INavigator,
    private val eventLogger: IEventLogger
) {
    /**
     * A PublishRelay does not replay, so a subscriber sees only results emitted after it
     * subscribes; it never terminates, so one failed restore does not end the stream.
     */
    private val billingRestoreNotify = PublishRelay.create<BillingRestoreError>()

    companion object {
        private val TAG = BillingRestoreHelper::class.java.simpleName
    }

    /**
     * Check if there are some new purchase which need to be notified to /payments endpoint
     */
    fun checkForNewPurchasesAsync() {
        // When the client is not ready, no query is made and observers get SERVICE_NOT_READY.
        if (rxBillingClient.isReady) {
            queryFromCache()
        } else {
            billingRestoreNotify.accept(BillingRestoreError.SERVICE_NOT_READY)
        }
    }

    /**
     * Queries the cache for new in app and subscription purchases.
     * <p>
     * It then sends requests to the Google Play Store API to retrieve the SKU details and generate
     * a pair between the purchase and the details.
     */
    private fun queryFromCache() {
        // zip waits for both the in-app and the subscription Single to succeed before merging
        // them; if either one fails, no pairs are handled.
        Single.zip(
            createInAppPurchasesAndDetailsSingle(),
            createSubsPurchasesAndDetailsSingle()
        ) { purchaseList1: List<Pair<Purchase, SkuDetails>>,
            purchasesList2: List<Pair<Purchase, SkuDetails>> ->
            Timber.tag("RestorePurchase").i("$TAG: totalInApp(${purchaseList1.size}) - totalSubs(${purchasesList2.size})")
            // In-app pairs come first in the merged list, followed by subscription pairs.
            purchaseList1 + purchasesList2
        }.subscribe { pairList: List<Pair<Purchase, SkuDetails>> ->
            Timber.tag("RestorePurchase").i("$TAG: ${pairList.size} new purchases found")
            // Each pair starts its own backend request, so several purchases can each emit a
            // result, and each new payment relaunches the app.
            pairList.forEach {
                handlePurchase(it.first, it.second)
            }
            // PURCHASE_NOT_FOUND is emitted only when both queries produced no matched pairs.
            if (pairList.isEmpty()) {
                billingRestoreNotify.accept(BillingRestoreError.PURCHASE_NOT_FOUND)
            }
        }
    }

    /**
     * Extracts necessary information from the [Purchase] and [SkuDetails]
     * and notifies it to the Cyvafen API.
     *
     * @param purchase The received [Purchase] From Google Play store API
     * @param details The received [SkuDetails] From Google Play store API
     */
    private fun handlePurchase(purchase: Purchase, details: SkuDetails) {
        Timber.i("$TAG: handlePurchase($purchase)")
        // This check only logs, and the purchase is still sent.
        if (purchase.sku != details.sku) {
            Timber.e("Non-matching Purchase(${purchase.sku}) and SkuDetails(${details.sku} skus")
        }
        // An sku missing from AvailableSkus is also only logged, and processing continues.
        if (!AvailableSkus.values().any { it.sku == purchase.sku }) {
            Timber.e("$TAG: ${purchase.sku} sku not found in AvailableSkus")
        }
        val cyvafenUserExperience = userPrefsV2.getCyvafenUserExperience()
        // Only PREMIUM and FREEMIUM users need a family id; any other experience goes on to the
        // request even when the family id is 0.
        when (cyvafenUserExperience) {
            CyvafenUserExperience.PREMIUM, CyvafenUserExperience.FREEMIUM -> {
                // A family id of 0 means it was never stored, so the app is relaunched and this
                // purchase is not sent.
                if (familyPrefs.getFamilyId() == 0) {
                    Timber.w("$TAG: Family id should be set but was 0")
                    navigator.reLaunchApp()
                    return
                }
            }
            else -> {
            }
        }
        val skuDetails = mapSkuDetails(details)
        // The price stays in micros and is sent as a Double: a price of 4,990,000 micros is sent
        // as amount 4990000.0. The introductory price is never used here.
        val (amountMicros, currencyCode) = getAmountAndCurrencyFromSkuDetails(skuDetails, hasIntroductoryPrice = false)
        // The purchase token is sent as the receipt, and paymentSource marks the request as coming
        // from a restore.
        val cyvafenSubscriptionPurchase = CyvafenSubscriptionPurchase(
            sku = purchase.sku,
            paymentProcessor = "google",
            familyId = familyPrefs.getFamilyId(),
            amount = amountMicros.toDouble(),
            currencyCode = currencyCode,
            purchaseTime = purchase.purchaseTime,
            orderId = purchase.orderId,
            receipt = purchase.purchaseToken,
            paymentSource = "RestorePurchase",
            testType = null,
            appVersion = "1.52.2"
        )
        Timber.tag("RestorePurchase").i("$TAG: CyvafenSubscriptionPurchase($cyvafenSubscriptionPurchase)")
        // The access token goes in the header in the form "Token token=<token>". The request runs
        // on the io scheduler and results are delivered on the ui scheduler.
        paymentsService.subscriptionPurchase(
            "Token token=${userPrefsV2.getAccessToken()}",
            cyvafenSubscriptionPurchase
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .retry(3) { throwable: Throwable ->
                // A 403 means the purchase was already registered, so it is not retried
                val isAlreadyRegistered =
                    throwable is HttpException && throwable.code() == 403
                // The retry prefs are reset on every failure, before the code decides whether to
                // retry.
                updateBillingPrefs()
                logNotifyBillingToBackEvent(throwable.toString(), isAlreadyRegistered)
                if (isAlreadyRegistered) {
                    Timber.i("$TAG: Ignoring this purchase because it has already been registered")
                } else {
                    Timber.tag("RestorePurchase").i("$TAG: An error occurred registering the purchase, retrying...")
                    val userId = userPrefsV2.getUserId()
                    Timber.e(
                            throwable,
                        "$TAG: Failed to notify /payments of purchase=$purchase by user=$userId"
                    )
                }
                // A 403 stops the retries at once, so it reaches the error handler as
                // PURCHASE_IN_USED. Other errors are retried until the count runs out.
                !isAlreadyRegistered
            }.subscribe({ paymentResponse ->
                val data = paymentResponse.data
                logBillingBackEvent(paymentResponse.toString(), cyvafenSubscriptionPurchase.toString())
                // Only a response that marks the payment as new counts as a restore. Otherwise the
                // failure is only logged, and observers get no event for this purchase.
                if (paymentResponse.data.newPayment) {
                    updateBillingPrefs()
                    Timber.i("$TAG: is new payment(${data.code} - ${data.message})")
                    billingRestoreNotify.accept(BillingRestoreError.RESTORE_SUCCESS)
                    // The app is relaunched after the success event is emitted, so observers
                    // receive it first.
                    navigator.reLaunchApp()
                } else {
                    Timber.i("$TAG: is not new payment(${data.code} - ${data.message})")
                    val userId = userPrefsV2.getUserId()
                    Timber.e("$TAG: Failed to notify /payments of purchase=$purchase by user=$userId")
                }
            }) { throwable: Throwable ->
                logBillingBackEvent(
                    throwable.toString(),
                    cyvafenSubscriptionPurchase.toString(),
                    true,
                    throwable.message.toString()
                )
                // A 403 is reported as PURCHASE_IN_USED. Any other HTTP error, and any non-HTTP
                // error, ends as ERROR_IN_ACTIVATION.
                if (throwable is HttpException) {
                    if (throwable.code() == 403) {
                        logNotifyBillingToBackEvent(throwable.toString(), false)
                        billingRestoreNotify.accept(BillingRestoreError.PURCHASE_IN_USED)
                    } else {
                        billingRestoreNotify.accept(BillingRestoreError.ERROR_IN_ACTIVATION)
                        Timber.tag("RestorePurchase").e(throwable)
                    }
                } else {
                    logNotifyBillingToBackEvent(throwable.toString(), false)
                    billingRestoreNotify.accept(BillingRestoreError.ERROR_IN_ACTIVATION)
                    Timber.tag("RestorePurchase").e(throwable)
                }
            }
    }

    /**
     * Sets the stored billing status code to 0 and turns off automatic payment-notification
     * retries. It runs after a confirmed new payment and on every failed request.
     */
    private fun updateBillingPrefs() {
        billingPrefs.setStatusCode(0)
        userPrefsV2.setAutoRetryPaymentNotification(false)
    }

    /**
     * Sends one PAYMENTS_DEBUG event to both Mixpanel and Firebase. It always tags the event as a
     * restore from this class. Success calls leave isError false and errorData empty.
     */
    private fun logBillingBackEvent(
        paymentResponse: String,
        purchase: String = "",
        isError: Boolean = false,
        errorData: String = ""
    ) {
        eventLogger.logEvent(
            AnalyticEvent.PAYMENTS_DEBUG,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            mapOf(
                EventParam.DEBUG_PAYMENT_BACKEND_RESPONSE to paymentResponse,
                EventParam.DEBUG_PAYMENT_BACKEND_ERROR to isError,
                EventParam.DEBUG_PAYMENT_BACKEND_DATA to purchase,
                EventParam.DEBUG_PAYMENT_BACKEND_ERROR_DATA to errorData,
                EventParam.DEBUG_PAYMENT_BACKEND_FLOW to TAG,
                EventParam.DEBUG_IS_RESTORE to true
            ),
        )
    }

    /**
     * chargeTaken receives the 403 flag during retries, and false from the final error handler.
     */
    private fun logNotifyBillingToBackEvent(throwable: String, chargeTaken: Boolean) {
        eventLogger.logEvent(
            AnalyticEvent.PAYMENTS_NOTIFY_TO_BACK_DEBUG,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            mapOf(
                EventParam.DEBUG_PAYMENT_NOTIFY_BACK_ERROR to throwable,
                EventParam.DEBUG_PAYMENT_NOTIFY_BACK_CHARGE_TAKEN to chargeTaken,
            ),
        )
    }

    /**
     * Requests and matches [SkuDetails] with purchases
     */
    private fun createInAppPurchasesAndDetailsSingle() =
        rxBillingClient.queryInAppPurchases()
            .flatMap { queryPurchasesResponse ->
                Timber.tag("RestorePurchase").i("$TAG: queryInAppPurchases() returned ($queryPurchasesResponse)")
                // A purchase query that does not return Success is treated as an empty purchase
                // list.
                val purchaseList = mutableListOf<Purchase>()
                if (queryPurchasesResponse is QueryPurchasesResponse.Success) {
                    purchaseList.addAll(queryPurchasesResponse.purchaseList)
                }
                if (purchaseList.isEmpty()) {
                    Timber.i("$TAG: inapp purchase list is empty, returning empty list of pairs...")
                    // No purchases means no SkuDetails query; the Single succeeds with an empty
                    // list, so zip can still emit.
                    Single.just(emptyList<Pair<Purchase, SkuDetails>>())
                } else {
                    val skuList = purchaseList.map { it.sku }
                    Timber.i("$TAG: Querying sku details for skus=$skuList")
                    rxBillingClient.queryInAppSkuDetails(skuList)
                        .map { skuDetailsResponse ->
                            Timber.i("$TAG: querySubsSkuDetails() returned ($skuDetailsResponse)")
                            // Pairs are built from the details, not the purchases, so a purchase
                            // without INAPP details is dropped. Each detail takes the first
                            // purchase with the same sku; for purchases [a, b] and details [a],
                            // the result is [(a, a)]. If no purchase matches, the exception fails
                            // this Single, and the zip fails with it.
                            if (skuDetailsResponse is SkuDetailsResponse.Success) {
                                skuDetailsResponse.skuDetailsList.filter { details -> details.type == BillingClient.SkuType.INAPP }
                                    .map { skuDetails ->
                                        val purchase =
                                            purchaseList.find { purchase -> purchase.sku == skuDetails.sku }
                                                ?: throw IllegalStateException(
                                                    "Could not find matching SkuDetails and Purchase for sku=${skuDetails.sku}. " +
                                                        "purchaseList=$purchaseList. skuDetailsList=${skuDetailsResponse.skuDetailsList}"
                                                )
                                        purchase to skuDetails
                                    }
                            } else {
                                Timber.i("$TAG: sku details list is empty, returning empty list of pairs...")
                                // A details query that does not return Success gives no pairs,
                                // even when purchases exist.
                                emptyList<Pair<Purchase, SkuDetails>>()
                            }
                        }
                }
            }

    /**
     * Requests and matches [SkuDetails] with purchases
     */
    private fun createSubsPurchasesAndDetailsSingle() =
        rxBillingClient.querySubscriptionPurchases()
            .flatMap { queryPurchasesResponse ->
                Timber.tag("RestorePurchase").i("$TAG: querySubsPurchases() returned ($queryPurchasesResponse)")
                // Same flow as the in-app query, using the subscription purchase and SkuDetails
                // queries and keeping only SUBS details.
                val purchaseList = mutableListOf<Purchase>()
                if (queryPurchasesResponse is QueryPurchasesResponse.Success) {
                    purchaseList.addAll(queryPurchasesResponse.purchaseList)
                }
                if (purchaseList.isEmpty()) {
                    Timber.i("$TAG: subs purchase list is empty, returning empty list of pairs...")
                    Single.just(emptyList<Pair<Purchase, SkuDetails>>())
                } else {
                    val skuList = purchaseList.map { it.sku }
                    Timber.i("$TAG: Querying sku details for skus=$skuList")
                    rxBillingClient.querySubscriptionsSkuDetails(skuList)
                        .map { skuDetailsResponse ->
                            Timber.i("$TAG: querySubsSkuDetails() returned ($skuDetailsResponse)")
                            if (skuDetailsResponse is SkuDetailsResponse.Success) {
                                // Matching works as in the in-app case: a detail with no matching
                                // purchase throws and fails the zip, and a purchase without
                                // details is dropped.
                                skuDetailsResponse.skuDetailsList.filter { details -> details.type == BillingClient.SkuType.SUBS }
                                    .map { skuDetails ->
                                        val purchase =
                                            purchaseList.find { purchase -> purchase.sku == skuDetails.sku }
                                                ?: throw IllegalStateException(
                                                    "Could not find matching SkuDetails and Purchase for sku=${skuDetails.sku}. " +
                                                        "purchaseList=$purchaseList. skuDetailsList=${skuDetailsResponse.skuDetailsList}"
                                                )
                                        purchase to skuDetails
                                    }
                            } else {
                                Timber.i("$TAG: sku details list is empty, returning empty list of pairs...")
                                emptyList<Pair<Purchase, SkuDetails>>()
                            }
                        }
                }
            }

    /**
     * The relay is returned as a read-only Observable, so callers can subscribe but cannot emit
     * results.
     */
    fun getObserverPurchasesNotification(): Observable<BillingRestoreError> {
        return billingRestoreNotify
    }
}
