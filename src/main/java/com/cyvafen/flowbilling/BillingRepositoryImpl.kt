/*
 * Drives Google Play Billing and reports each step through two shared flows: connection status,
 * which is replayed to new collectors, and purchase states, which are not. A purchase starts in
 * launchBillingFlow, which records the source, path and test type in fields. The store's answer
 * arrives in onPurchasesUpdated, which launches handlePurchase on purchaseScope for each purchase.
 * handlePurchase prices the purchase from cached product details, sends it through
 * HandlePurchaseInteractor, then consumes or acknowledges it. Restores reuse handlePurchase after
 * setting the source to the restore name, so the payment fields are mutable state shared by
 * launches and restores.
 */
package com.cyvafen.flowbilling

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.cyvafen.data.IBillingPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.flowbilling.events.PaymentEvents
import com.cyvafen.flowbilling.events.PurchaseDebugEvents
import com.cyvafen.flowbilling.model.BillingConnectionStatus
import com.cyvafen.interactors.purchase.HandlePurchaseInteractor
import com.cyvafen.model.payments.CyvafenSubscriptionPurchase
import com.cyvafen.utilities.getAmountAndCurrencyFromSkuDetails
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.params
import com.cyvafen.utilitiesandroid.NetworkUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * BillingRepository over the Play BillingClient. A purchase the store reports is sent to the
 * backend (/payments) through HandlePurchaseInteractor; only a backend answer marks it Processed,
 * after which a subscription is acknowledged and an in-app product consumed.
 */
class BillingRepositoryImpl(
    private val application: Application,
    private val networkUtils: NetworkUtils,
    private val ioDispatcher: CoroutineDispatcher,
    private val handlePurchaseInteractor: HandlePurchaseInteractor,
    private val familyPrefs: IFamilyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val billingPrefs: IBillingPrefs,
    private val purchaseDebugEvents: PurchaseDebugEvents,
    private val paymentEvents: PaymentEvents
) : BillingRepository(), PurchasesUpdatedListener {

    /**
     * With replay = 1, a screen that starts collecting after connect() still gets the latest
     * status. The extra buffer lets tryEmit from the billing callbacks succeed without suspending.
     */
    private val connectionStatus = MutableSharedFlow<BillingConnectionStatus>(replay = 1, extraBufferCapacity = 8)
    /**
     * This flow has no replay, so a state emitted while nobody collects is lost. The 16-slot
     * buffer is what lets the tryEmit calls in onPurchasesUpdated go through without suspending.
     */
    private val purchaseState = MutableSharedFlow<BillingPurchaseState>(extraBufferCapacity = 16)

    override val billingConnectionStatus: Flow<BillingConnectionStatus> = connectionStatus.asSharedFlow()
    override val billingState: Flow<BillingPurchaseState> = purchaseState.asSharedFlow()

    /**
     * The repository itself is the purchases listener, so every store update lands in
     * onPurchasesUpdated. Pending purchases are allowed, and handlePurchase skips them until they
     * become PURCHASED.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /** Product details of the last queries, by product id, for the amount sent to the backend. */
    private val productDetailsCache = mutableMapOf<String, ProductDetails>()
    /**
     * Counts service disconnects since the last successful setup. It is reset on OK and only
     * reported in the connection error event; nothing here retries based on it.
     */
    private var retryCount = 0
    /**
     * Source, path and test type are fields, not per-purchase values. They are read when the
     * backend notice is built, so they hold whatever the latest launch or restore wrote.
     */
    private var paymentSource = ""
    private var paymentPath = ""
    private var paymentTestType: String? = null
    /**
     * restoreSubscriptions sets this so that restoreInAppPurchases can tell whether subscriptions
     * were found. That only works if subscriptions are restored first.
     */
    private var restoredSubscriptions = false
    /**
     * The SupervisorJob keeps one failed purchase coroutine from cancelling the others launched on
     * this scope.
     */
    private val purchaseScope = CoroutineScope(SupervisorJob() + ioDispatcher)

    override fun connect() {
        // When the client is already connected, this emits Connected again and does not start a
        // second connection.
        if (billingClient.isReady) {
            connectionStatus.tryEmit(BillingConnectionStatus.Connected)
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    retryCount = 0
                    connectionStatus.tryEmit(BillingConnectionStatus.Connected)
                } else {
                    purchaseDebugEvents.billingConnectionErrorEvent(
                        billingResult.debugMessage, billingResult.responseCode, retryCount
                    )
                    connectionStatus.tryEmit(BillingConnectionStatus.Error(billingResult.debugMessage))
                }
            }

            // This only counts and reports the disconnect. Reconnecting is left to whoever calls
            // connect() again.
            override fun onBillingServiceDisconnected() {
                retryCount++
                connectionStatus.tryEmit(BillingConnectionStatus.Error("Billing service disconnected"))
            }
        })
    }

    override fun disconnect() {
        billingClient.endConnection()
    }

    override suspend fun querySkuDetailList(skuList: List<String>): List<ProductDetails> {
        // An empty list returns at once, without querying the store.
        if (skuList.isEmpty()) return emptyList()
        // productType picks INAPP or SUBS for each id, so a single query can mix both kinds.
        val products = skuList.map { sku ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType(productType(sku))
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // Wraps the async callback as a suspending call. Any response other than OK yields an
        // empty list, so a failure and a lack of products both come back empty.
        val details = suspendCoroutine { continuation ->
            billingClient.queryProductDetailsAsync(params) { result, list ->
                purchaseDebugEvents.launchBillingStatusEvent(result.responseCode, result.debugMessage)
                continuation.resume(
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList()
                )
            }
        }
        // Every returned detail is cached by product id, so handlePurchase can price the purchase
        // without a second query.
        details.forEach { productDetailsCache[it.productId] = it }
        return details
    }

    override suspend fun launchBillingFlow(
        sku: String,
        activity: Activity,
        source: String,
        path: String,
        testType: String?
    ) {
        // The id is queried again even if it is cached. If no returned detail matches, this emits
        // LoadSkuDetailError and returns without launching.
        val details = querySkuDetailList(listOf(sku)).firstOrNull { it.productId == sku }
        if (details == null) {
            purchaseState.emit(BillingPurchaseState.LoadSkuDetailError)
            return
        }
        launchBillingFlow(details, activity, source, path, testType)
    }

    override suspend fun launchBillingFlow(
        productDetails: ProductDetails,
        activity: Activity,
        source: String,
        path: String,
        testType: String?
    ) {
        // The details are cached here too, because a caller may pass details it got from somewhere
        // other than querySkuDetailList.
        productDetailsCache[productDetails.productId] = productDetails
        paymentSource = source
        paymentPath = path
        paymentTestType = testType
        paymentEvents.sendPaymentStarted(source, path, productDetails.productId)

        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        // Only the first subscription offer's token is used. In-app products have no subscription
        // offers, so they get no token.
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let {
            productParams.setOfferToken(it.offerToken)
        }
        // The family id goes into the flow's account id, which ties the store purchase to the
        // family.
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams.build()))
            .setObfuscatedAccountId(familyPrefs.getFamilyId().toString())
            .build()
        // BillingClient.launchBillingFlow has to run on the main thread, so the call switches from
        // the caller's dispatcher.
        val result = withContext(Dispatchers.Main) {
            billingClient.launchBillingFlow(activity, flowParams)
        }
        purchaseDebugEvents.launchBillingStatusEvent(result.responseCode, result.debugMessage)
        // LaunchBillingSuccess only means the store sheet opened. The outcome of the purchase
        // arrives later through onPurchasesUpdated.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            purchaseState.emit(BillingPurchaseState.LaunchBillingSuccess)
        } else {
            purchaseState.emit(BillingPurchaseState.LaunchBillingError(result.responseCode))
        }
    }

    /**
     * BillingClient calls this outside any coroutine, hence tryEmit, which drops a state if the
     * flow's buffer is full.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val code = billingResult.responseCode
        purchaseDebugEvents.providerStatusUpdateEvent(code, purchases?.firstOrNull())
        when (code) {
            // Each purchase is emitted as a success and handled in its own coroutine, so several
            // purchases reach the backend concurrently. An OK result with a null list emits
            // nothing.
            BillingClient.BillingResponseCode.OK -> purchases.orEmpty().forEach { purchase ->
                purchaseState.tryEmit(BillingPurchaseState.PurchaseSuccess(purchase.sku))
                purchaseScope.launch { handlePurchase(purchase) }
            }
            BillingClient.BillingResponseCode.USER_CANCELED ->
                purchaseState.tryEmit(BillingPurchaseState.UserCanceled)
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                purchaseState.tryEmit(BillingPurchaseState.AlreadyOwned)
            else -> {
                // Any other code is logged with the current source and path before the generic
                // failure is emitted.
                purchaseDebugEvents.paymentProviderError(paymentSource, code, paymentPath)
                purchaseState.tryEmit(BillingPurchaseState.UnknownUpdateFailure)
            }
        }
    }

    override suspend fun restoreSubscriptions() {
        val purchases = queryPurchases(BillingClient.ProductType.SUBS)
        // restoreInAppPurchases reads this flag afterwards, so this method has to run first.
        restoredSubscriptions = purchases.isNotEmpty()
        paymentSource = RESTORE_SOURCE
        // Purchases are handled one after another here, unlike the parallel coroutines started in
        // onPurchasesUpdated.
        purchases.forEach { handlePurchase(it) }
    }

    override suspend fun restoreInAppPurchases() {
        val purchases = queryPurchases(BillingClient.ProductType.INAPP)
        paymentSource = RESTORE_SOURCE
        purchases.forEach { handlePurchase(it) }
        // Nothing to restore of either kind ends the restore as a failed activation.
        if (purchases.isEmpty() && !restoredSubscriptions) {
            // For example, one restored subscription and zero in-app items emit nothing here,
            // while zero of both emit ActivationFailure.
            purchaseState.emit(BillingPurchaseState.ActivationFailure)
        }
    }

    override suspend fun acknowledgedSubscriptions() {
        // Acknowledges every purchased, unacknowledged subscription the store lists, without
        // sending it to the backend first.
        queryPurchases(BillingClient.ProductType.SUBS)
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
            .forEach { acknowledge(it, paymentDone = true) }
    }

    override suspend fun consumeInAppPurchases() {
        // Consumes every purchased in-app item the store lists, whether or not it was
        // acknowledged.
        queryPurchases(BillingClient.ProductType.INAPP)
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .forEach { consume(it, paymentDone = true) }
    }

    /**
     * Sends a purchased item to the backend; a pending one waits for the store's next update.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        // A pending purchase returns here without emitting any state.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val sku = purchase.sku
        // Processing is emitted before the network check, so when offline a collector sees
        // Processing followed by RetryBackNotification.
        purchaseState.emit(BillingPurchaseState.Processing(sku))
        // When offline, the purchase is neither acknowledged nor consumed, so a later store query
        // still lists it for a restore.
        if (!networkUtils.isNetworkAvailable()) {
            purchaseState.emit(BillingPurchaseState.RetryBackNotification)
            return
        }
        // The cache is checked first and the store is queried only on a miss. With no details the
        // amount can't be set, so this counts as an activation failure.
        val details = productDetailsCache[sku] ?: querySkuDetailList(listOf(sku)).firstOrNull()
        if (details == null) {
            purchaseState.emit(BillingPurchaseState.ActivationFailure)
            return
        }
        // The amount and currency depend on whether AvailableSkus marks the sku as an intro offer.
        val (amount, currency) = getAmountAndCurrencyFromSkuDetails(
            mapSkuDetails(details),
            AvailableSkus.fromSku2(sku).params().isIntro
        )
        // Source and test type come from the fields. After a restore, the source is RESTORE_SOURCE
        // and the test type is the one from the last launch.
        val cyvafenPurchase = CyvafenSubscriptionPurchase(
            sku = sku,
            paymentProcessor = "google",
            familyId = familyPrefs.getFamilyId(),
            amount = amount,
            currencyCode = currency,
            purchaseTime = purchase.purchaseTime,
            orderId = purchase.orderId,
            receipt = purchase.purchaseToken,
            paymentSource = paymentSource,
            testType = paymentTestType,
            appVersion = "1.52.2"
        )
        purchaseDebugEvents.notifyPurchaseStepEvent("notify")
        // The backend is notified before the store sees any acknowledge or consume. A backend
        // failure therefore leaves the purchase open for a later restore.
        handlePurchaseInteractor.notifyPurchase(cyvafenPurchase).collect { result ->
            result.fold(
                onSuccess = { response ->
                    purchaseDebugEvents.notifyPurchaseEvent(response.toString(), cyvafenPurchase.toString())
                    val paymentData = response.data
                    if (paymentData != null) {
                        // The success event is only sent when the response carries data. Consume
                        // or acknowledge, and then Processed, follow either way.
                        paymentEvents.sendPaymentSuccess(paymentSource, paymentPath, sku, paymentData)
                    }
                    if (productType(sku) == BillingClient.ProductType.INAPP) {
                        consume(purchase, paymentDone = true)
                    } else if (!purchase.isAcknowledged) {
                        acknowledge(purchase, paymentDone = true)
                    }
                    purchaseState.emit(BillingPurchaseState.Processed(sku))
                },
                onFailure = { error ->
                    Timber.e(error, "Failed to notify /payments of purchase=$sku")
                    purchaseDebugEvents.notifyPurchaseEvent(error.toString(), cyvafenPurchase.toString(), backendError = true)
                    paymentEvents.sendPaymentFail(paymentSource, sku, error.toString())
                    purchaseState.emit(BillingPurchaseState.ActivationFailure)
                }
            )
        }
    }

    /**
     * A non-OK answer becomes an empty list, which the restores treat as nothing to restore.
     */
    private suspend fun queryPurchases(productType: String): List<Purchase> =
        suspendCoroutine { continuation ->
            billingClient.queryPurchasesAsync(productType) { result, purchases ->
                continuation.resume(
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases else emptyList()
                )
            }
        }

    /**
     * The acknowledge result is only logged; a failed acknowledge does not change any emitted
     * state.
     */
    private suspend fun acknowledge(purchase: Purchase, paymentDone: Boolean) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val result = suspendCoroutine { continuation ->
            billingClient.acknowledgePurchase(params) { continuation.resume(it) }
        }
        purchaseDebugEvents.acknowledgePurchaseEvent(
            result.responseCode.toString(), result.debugMessage, purchase.originalJson, paymentDone
        )
    }

    /**
     * The consume result is dropped. The event logs the purchase's own fields as they were before
     * consuming.
     */
    private suspend fun consume(purchase: Purchase, paymentDone: Boolean) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        suspendCoroutine { continuation ->
            billingClient.consumeAsync(params) { result, _ -> continuation.resume(result) }
        }
        purchaseDebugEvents.consumePurchaseDataEvent(
            purchase.purchaseToken,
            purchase.orderId,
            purchase.purchaseState.toString(),
            purchase.purchaseTime.toString(),
            purchase.isAcknowledged,
            paymentDone
        )
    }

    /**
     * AvailableSkus decides the type; any sku it does not mark as in-app is treated as a
     * subscription.
     */
    private fun productType(sku: String): String =
        if (AvailableSkus.fromSku2(sku).params().isInAppPurchase) BillingClient.ProductType.INAPP
        else BillingClient.ProductType.SUBS

    private companion object {
        /**
         * This source name is sent with restored purchases, both in the backend notice and in the
         * payment events.
         */
        const val RESTORE_SOURCE = "RestorePurchase"
    }
}
