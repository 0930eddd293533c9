/*
 * Connects to Play Billing through RxBillingClient and re-registers the purchases the store still
 * holds with the payments backend. Connection results are pushed into a BehaviorRelay, so
 * subscribers to connectionStatus() also get the latest result. updateFromCache() runs the in-app
 * and subscription queries, pairs each purchase with its SkuDetails, joins both lists and posts
 * one CyvafenSubscriptionPurchase per pair. Billing prefs are reset on every failed post attempt
 * and on a confirmed new payment, which also relaunches the app.
 */
package com.cyvafen.billing

import com.android.billingclient.api.SkuDetails
import com.jakewharton.rxrelay3.BehaviorRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.CyvafenPaymentsService
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.billing.PurchaseDetail
import com.cyvafen.model.payments.CyvafenSubscriptionPurchase
import com.cyvafen.navigation.INavigator
import com.cyvafen.rxplaybilling.RxBillingClient
import com.cyvafen.rxplaybilling.mapSkuDetails
import com.cyvafen.rxplaybilling.model.ConnectionResult
import com.cyvafen.rxplaybilling.model.QueryPurchasesResponse
import com.cyvafen.rxplaybilling.model.SkuDetailsResponse
import com.cyvafen.rxplaybilling.prefs.IBillingPrefs
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.getAmountAndCurrencyFromSkuDetails
import com.cyvafen.utilities.skus.AvailableSkus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import retrofit2.HttpException
import timber.log.Timber

/**
 * Its only in-memory state is connectionStatusRelay; the retry flags it resets live in
 * billingPrefs and userPrefsV2.
 */
class BillingHelper(
    private val rxBillingClient: RxBillingClient,
    private val paymentsService: CyvafenPaymentsService,
    private val userPrefs: IUserPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val familyPref: IFamilyPrefs,
    private val billingPrefs: IBillingPrefs,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: INavigator,
    private val eventLogger: IEventLogger,
) {

    companion object {
        private val TAG = BillingHelper::class.java.simpleName
    }

    /**
     * Replays the last ConnectionResult to each new subscriber, so a caller that subscribes after
     * connect() still sees the latest result.
     */
    private val connectionStatusRelay = BehaviorRelay.create<ConnectionResult>()

    /**
     * Returns true once the client reports ready, so connect() skips a new attempt after a
     * connection is already up.
     */
    private fun isConnecting(): Boolean = rxBillingClient.client().isReady

    /**
     * Exposed as a plain Observable so callers can read results but cannot push their own.
     */
    fun connectionStatus(): Observable<ConnectionResult> = connectionStatusRelay

    /**
     * Each call made while the client is not ready opens a new subscription whose results all flow
     * into the shared relay.
     */
    fun connect() {
        if (isConnecting()) {
            Timber.i("$TAG: The client is already trying to connect.")
            return
        }

        Timber.i("$TAG: Connecting to RxBillingClient...")

        // Both subscription and delivery use the UI scheduler, and every emitted result is
        // forwarded into the relay in order.
        rxBillingClient
            .connect()
            .doOnNext { Timber.i("$TAG: Connection attempt result: $it") }
            .subscribeOn(schedulerProvider.ui())
            .observeOn(schedulerProvider.ui())
            .subscribe(connectionStatusRelay)
    }

    /**
     * Passes the client's query through unchanged; the pair holds the model details and the raw
     * Play purchases.
     */
    fun getPurchases(): Single<Pair<List<PurchaseDetail>, List<com.android.billingclient.api.Purchase>>> =
        rxBillingClient.queryPurchases

    /**
     * Delegates straight to the client and returns nothing to the caller.
     */
    fun confirmPurchases() {
        rxBillingClient.consumePurchases()
    }

    /**
     * zipWith waits for both queries. If either Single errors, the zip errors and only a log line
     * is written, so no purchase is posted. For example, 1 in-app pair and 2 subscription pairs
     * give 3 updatePurchase calls.
     */
    fun updateFromCache() {
        createInAppPurchasesAndDetailsSingle()
            .zipWith(
                createSubsPurchasesAndDetailsSingle()
            ) { totalInApp, totalSubs ->
                Timber.tag("AutoTryUpdateCharge")
                    .i("$TAG: totalInApp(${totalInApp.size}) - totalSubs(${totalSubs.size})")
                // In-app pairs come first in the joined list, then subscription pairs.
                totalInApp + totalSubs
            }
            .subscribeBy(
                onError = { Timber.tag("AutoTryUpdateCharge").i("$TAG: $it") },
                onSuccess = {
                    Timber.tag("AutoTryUpdateCharge").i("$TAG: ${it.size} new purchases found")
                    for (element in it) {
                        // Each call starts its own independent request, so one failing post does
                        // not stop the others.
                        updatePurchase(element.first, element.second)
                    }
                }
            )
    }

    private fun updatePurchase(
        purchase: com.cyvafen.model.billing.Purchase,
        details: com.android.billingclient.api.SkuDetails
    ) {
        Timber.i("$TAG: handlePurchase($purchase)")

        // A mismatch is only logged; the purchase is still posted with its own sku.
        if (purchase.sku != details.sku) {
            Timber.e("Non-matching Purchase(${purchase.sku}) and SkuDetails(${details.sku} skus")
        }

        // An unknown sku is likewise only logged and does not stop the post.
        if (AvailableSkus.values().none { it.sku == purchase.sku }) {
            Timber.e("$TAG: ${purchase.sku} sku not found in AvailableSkus")
        }

        val familyId = familyPref.familyId

        // A family id of 0 is treated as unset, and the method returns before any request is
        // built.
        if (familyId == 0) {
            Timber.w("$TAG: Family id should be set but was 0")
            return
        }

        // hasIntroductoryPrice = false means the amount comes from the regular price, not an
        // introductory one.
        val (price, currency) = getAmountAndCurrencyFromSkuDetails(details.mapSkuDetails(), hasIntroductoryPrice = false)

        val cyvafenSubscriptionPurchase = CyvafenSubscriptionPurchase(
            sku = purchase.sku,
            paymentProcessor = "google",
            familyId = familyId,
            amount = price.toDouble(),
            currencyCode = currency,
            purchaseTime = purchase.purchaseTime,
            orderId = purchase.orderId,
            receipt = purchase.purchaseToken,
            paymentSource = "AutoTryingPP",
            testType = null,
            appVersion = "1.52.2"
        )
        Timber.tag("AutoTryUpdateCharge").i("$TAG: CyvafenUpdatePurchase($cyvafenSubscriptionPurchase)")

        // The authorization header embeds the current access token at the time the request is
        // built.
        paymentsService
            .subscriptionPurchase(
                authorization = "Token token=${userPrefsV2.accessToken}",
                body = cyvafenSubscriptionPurchase
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .retry(3) { ex: Throwable ->
                updateBillingPrefs()
                // A 403 means the purchase is already registered, so it stops the retries.
                val isDuplicatePurchase = (ex is HttpException && ex.code() == 403)
                if (isDuplicatePurchase) {
                    Timber.i("$TAG: Ignoring this purchase because it has already been registered")
                } else {
                    Timber.tag("AutoTryUpdateCharge").i("$TAG: An error occurred registering the purchase, retrying...")
                    val userId = userPrefsV2.userId
                    Timber.e(ex, "$TAG: Failed to notify /payments of purchase=$purchase by user=$userId")
                }

                !isDuplicatePurchase
            }
            .subscribe(
                { subscriptionPurchaseResponse ->
                    val data = subscriptionPurchaseResponse.data
                    // Only a confirmed new payment resets the prefs and relaunches the app; any
                    // other successful response is just logged.
                    if (data.newPayment) {
                        updateBillingPrefs()
                        Timber.i("$TAG: is new payment(${data.code} - ${data.message})")
                        navigator.reLaunchApp()
                    } else {
                        Timber.i("$TAG: is not new payment(${data.code} - ${data.message})")
                        val userId = userPrefsV2.userId
                        Timber.e("$TAG: Failed to notify /payments of purchase=$purchase by user=$userId")
                    }
                },
                { error ->
                    Timber.tag("AutoTryUpdateCharge").e(error)
                }
            )
    }

    /**
     * Sets statusCode to 0 and clears the auto-retry notification flag; it is called from both the
     * retry predicate and the success path.
     */
    private fun updateBillingPrefs() {
        billingPrefs.statusCode = 0
        userPrefsV2.autoRetryPaymentNotification = false
    }

    private fun createInAppPurchasesAndDetailsSingle(): Single<List<Pair<com.cyvafen.model.billing.Purchase, SkuDetails>>> {

        return rxBillingClient
            .queryInAppPurchases()
            .flatMap { inAppPurchasesResponse ->
                Timber.i("$TAG: queryInAppPurchases() returned ($inAppPurchasesResponse)")

                val inAppPurchaseList = mutableListOf<com.cyvafen.model.billing.Purchase>()
                    .apply {
                        // A non-Success response is handled like an empty purchase list rather
                        // than as an error.
                        if (inAppPurchasesResponse is QueryPurchasesResponse.Success) {
                            this.addAll(inAppPurchasesResponse.purchaseList)
                        }
                    }

                // With no purchases the details query is skipped entirely, and an empty list is
                // emitted.
                if (inAppPurchaseList.isEmpty()) {
                    Timber.i("$TAG: inapp purchase list is empty, returning empty list of pairs...")
                    Single.just(emptyList<Pair<com.cyvafen.model.billing.Purchase, SkuDetails>>())
                } else {
                    val inappSkus = inAppPurchaseList.map { it.sku }
                    Timber.i("$TAG: Querying sku details for skus=$inappSkus")

                    rxBillingClient
                        .queryInAppSkuDetails(inappSkus)
                        .map { skuDetailsResponse ->
                            Timber.i("$TAG: querySubsSkuDetails() returned ($skuDetailsResponse)")
                            if (skuDetailsResponse is SkuDetailsResponse.Success) {
                                // Only "inapp" details are paired; any other type is dropped.
                                skuDetailsResponse.skuDetailsList.filter { it.type == "inapp" }
                                    .map {
                                        // Throwing inside map errors this Single, and that makes
                                        // the zip in updateFromCache fail for all purchases. For
                                        // example, details for skus A and B with purchases only
                                        // for A abort the whole update.
                                        val matchingPurchase = inAppPurchaseList.firstOrNull { purchase -> purchase.sku == it.sku }
                                            ?: throw IllegalStateException("Could not find matching SkuDetail and " +
                                                    "Purchase for sku=${it.sku}. " +
                                                    "purchaseList=$inAppPurchaseList. " +
                                                    "skuDetailsList=${skuDetailsResponse.skuDetailsList}")

                                        Pair(matchingPurchase, it)
                                    }
                            } else {
                                Timber.i("$TAG: sku details list is empty, returning empty list of pairs...")

                                emptyList()
                            }
                        }
                }
            }
    }

    /**
     * Works like the in-app query but uses the subscription endpoints and keeps only "subs"
     * details.
     */
    private fun createSubsPurchasesAndDetailsSingle(): Single<List<Pair<com.cyvafen.model.billing.Purchase, SkuDetails>>> {

        return rxBillingClient
            .querySubscriptionPurchases()
            .flatMap { subsPurchasesResponse ->
                Timber.i("$TAG: querySubsPurchases() returned ($subsPurchasesResponse)")

                val subsPurchasesList = mutableListOf<com.cyvafen.model.billing.Purchase>()
                    .apply {
                        // As with in-app, a non-Success response becomes an empty list.
                        if (subsPurchasesResponse is QueryPurchasesResponse.Success) {
                            addAll(subsPurchasesResponse.purchaseList)
                        }
                    }

                if (subsPurchasesList.isEmpty()) {
                    Timber.i("$TAG: subs purchase list is empty, returning empty list of pairs...")

                    Single.just(emptyList<Pair<com.cyvafen.model.billing.Purchase, SkuDetails>>())
                } else {
                    val skus = subsPurchasesList.map { it.sku }
                    Timber.i("$TAG: Querying sku details for skus=$skus")

                    rxBillingClient
                        .querySubscriptionsSkuDetails(skus)
                        .map { skuDetailsResponse ->
                            Timber.i("$TAG: querySubsSkuDetails() returned ($skuDetailsResponse)")
                            if (skuDetailsResponse is SkuDetailsResponse.Success) {
                                // Only "subs" details are paired; any other type is dropped.
                                skuDetailsResponse.skuDetailsList.filter { it.type == "subs" }
                                    .map {
                                        // A details entry with no matching purchase throws, which
                                        // fails this Single and, through the zip, the whole
                                        // update.
                                        val matchingPurchase = subsPurchasesList.firstOrNull { purchase -> purchase.sku == it.sku }
                                            ?: throw IllegalStateException("Could not find matching SkuDetail and " +
                                                    "Purchase for sku=${it.sku}. " +
                                                    "purchaseList=$subsPurchasesList. " +
                                                    "skuDetailsList=${skuDetailsResponse.skuDetailsList}")

                                        Pair(matchingPurchase, it)
                                    }
                            } else {
                                // A non-Success details response yields an empty list of pairs, so
                                // the zip still completes with the in-app pairs.
                                Timber.i("$TAG: sku details list is empty, returning empty list of pairs...")

                                emptyList()
                            }
                        }
                }
            }
    }

}
