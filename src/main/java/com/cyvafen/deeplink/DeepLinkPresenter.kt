/*
 * Runs a deep-linked purchase screen. When the billing helper reports a successful connection, it
 * loads the price for the view's single SKU and starts listening for purchase updates. A user
 * click then launches the billing flow using the details cached by that price load. Each completed
 * purchase becomes a payload sent to the payments service, after which the view shows success or
 * an error and restarts the app. loadedDetails and skuDetails carry state from the price query to
 * the purchase path, and every subscription goes into one CompositeDisposable that detachView
 * clears.
 */
package com.cyvafen.deeplink

import com.android.billingclient.api.SkuDetails
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IPaymentEventHelper
import com.cyvafen.api.CyvafenPaymentsService
import com.cyvafen.billing.BillingHelper
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.billing.Purchase
import com.cyvafen.model.billing.SkuDetail
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Response
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.payments.CyvafenSubscriptionPurchase
import com.cyvafen.model.payments.PaymentResponse
import com.cyvafen.rxplaybilling.RxBillingClient
import com.cyvafen.rxplaybilling.mapSkuDetails
import com.cyvafen.rxplaybilling.model.ConnectionResult
import com.cyvafen.rxplaybilling.model.PurchaseResponse
import com.cyvafen.rxplaybilling.model.PurchasesUpdatedResponse
import com.cyvafen.rxplaybilling.model.SkuDetailsResponse
import com.cyvafen.rxplaybilling.prefs.IBillingPrefs
import com.cyvafen.utilities.BasePresenterV2
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.RxTimer
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.getAmountAndCurrencyFromSkuDetails
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.params
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import timber.log.Timber

@SuppressWarnings(
    "LongParameterList"
)
class DeepLinkPresenter(
    private val userPrefsV2: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val billingPrefs: IBillingPrefs,
    private val rxBillingClient: RxBillingClient,
    private val paymentsService: CyvafenPaymentsService,
    private val rxTimer: RxTimer,
    private val disposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val billingHelper: BillingHelper,
    private val paymentEventHelper: IPaymentEventHelper,
    private val eventLogger: IEventLogger
) : BasePresenterV2<DeepLinkView>() {

    companion object {
        private val NAME: String = DeepLinkPresenter::class.java.simpleName
        private val TAG: String = "RxBilling $NAME"

        /**
         * Clicks closer than 400 ms apart collapse into one: only the last click of a burst starts
         * a billing flow, once 400 ms pass with no further click.
         */
        private const val PURCHASE_DEBOUNCE = 400L
        /**
         * Written to billingPrefs: 2 when a successful purchase update arrives, and 0 once the
         * backend confirms a new payment.
         */
        private const val NOTIFY_BILLING_SUCCESS_STATUS_CODE = 2
        private const val NOTIFY_BILLING_UNDEFINED_STATUS_CODE = 0
        /**
         * For each purchase these flow markers are logged in this order: started when the update
         * is received, skuDetail once the payload is built, and sendPayment just before the
         * backend call.
         */
        private const val NOTIFY_STARTED_FLOW = "started"
        private const val NOTIFY_SKU_DETAIL_FLOW = "skuDetail"
        private const val NOTIFY_SEND_PAYMENT_FLOW = "sendPayment"
        private const val GATEWAY = "google"
    }

    /************* Billing values *************/
    private var loadedDetails: SkuDetail? = null
    /**
     * Set in the same step as loadedDetails, so the non-null filter on loadedDetails in the click
     * stream is what makes the !! on this field hold.
     */
    private var skuDetails: SkuDetails? = null
    /**
     * Holds the last SKU whose billing flow launched successfully and stays null until then;
     * failed purchase updates are reported against it.
     */
    private var latestStartedSku: String? = null
    /******************************************/

    override fun attachView(view: DeepLinkView) {
        super.attachView(view)
        Timber.i("$TAG: attachView()")

        // Connect before observing the status; the purchase listener and the price query both wait
        // for a Success status.
        billingHelper.connect()

        // distinct() drops any status equal to one already seen, so a repeated identical Success
        // does not set up a second purchase listener or price query.
        val connectionStatusDisposable = billingHelper.connectionStatus()
            .doOnNext { Timber.i("$TAG: Received connection status: $it in onStart()") }
            .distinct()
            .filter { it is ConnectionResult.Success }
            .subscribe {
                observeNewPurchases()
                loadPriceAndCurrencies()
            }

        connectionStatusDisposable.addTo(disposable)

        val purchaseClicksDisposable = view.purchaseClicks()
            .debounce(PURCHASE_DEBOUNCE, TimeUnit.MILLISECONDS)
            .filter {
                Timber.i("$TAG: Billing client is ready? ${rxBillingClient.isReady()}")
                // Clicks made before the client is ready, or before price details have loaded, are
                // dropped rather than queued.
                rxBillingClient.isReady()
            }.filter { loadedDetails != null }
            .flatMapSingle { (skuId, isSubscription) ->
                Timber.tag(TAG).i("Purchase flow started skuId:$skuId-isSubscription: $isSubscription")
                // Each click yields a Single of (skuId, response), and flatMapSingle lets several
                // such requests be in flight at once.
                val request = if (isSubscription) {
                    rxBillingClient.purchaseSubscription(skuDetails!!, view.billingFlowActivity()).map { skuId to it }
                } else {
                    rxBillingClient.purchaseItem(skuDetails!!, view.billingFlowActivity()).map { skuId to it }
                }

                request.doOnSuccess { (skuId, purchaseResponse) ->
                    Timber.i("$TAG: purchaseClicks onSuccess")
                    // The started event is logged only when launching the flow succeeded, which is
                    // not the same as the purchase completing.
                    if (purchaseResponse == PurchaseResponse.Success)
                        paymentEventHelper.logStartedEvent(skuId, view.source())
                }
            }
            .subscribe({ (skuId, purchaseResponse) ->
                if (purchaseResponse == PurchaseResponse.Success) {
                    Timber.i("$TAG: Deep link purchase started successfully")
                    latestStartedSku = skuId
                } else if (purchaseResponse is PurchaseResponse.Failure) {
                    val user = userPrefsV2.userId
                    val code = purchaseResponse.code
                    Timber.e(Exception("$TAG: Deep link flow failed by user: $user with code: $code"))
                }
            }, { error -> throw Error(TAG, error) })

        purchaseClicksDisposable.addTo(disposable)
    }

    private fun loadPriceAndCurrencies() {
        Timber.i("$TAG: loadPriceAndCurrencies()")
        // view.sku() supplies one SKU id plus a subscription flag, and the flag picks the
        // subscription or in-app query.
        val (sku, isSubscription) = view.sku()
        val queryDetails = if (isSubscription) rxBillingClient.querySubscriptionsSkuDetails(listOf(sku))
        else rxBillingClient.queryInAppSkuDetails(listOf(sku))

        val loadPricingDisposable = queryDetails
            .subscribe({ response ->
                if (response is SkuDetailsResponse.Success) {
                    // If the list holds more than one detail, each overwrites the previous one, so
                    // the last detail in the list is the one kept and shown.
                    response.skuDetailsList.forEach { detail ->
                        Timber.i("$TAG: Details: ${detail.sku},setting price to ${detail.price}")
                        loadedDetails = detail.mapSkuDetails()
                        skuDetails = detail
                        // An empty introductory price is passed as null, so the view sees a single
                        // form for "no intro price".
                        view.setPrice(
                            detail.price,
                            if (detail.introductoryPrice.isNullOrEmpty()) null else detail.introductoryPrice,
                            detail.priceCurrencyCode
                        )
                    }
                } else if (response is SkuDetailsResponse.Failure) {
                    val code = response.code.code
                    Timber.e(Exception("$TAG: SKU details fetch failed with code $code"))
                }
            }, { error -> throw Error(TAG, error) })

        loadPricingDisposable.addTo(disposable)
    }

    private fun observeNewPurchases() {
        Timber.i("$TAG: observeNewPurchases()")
        val purchasesUpdatesDisposable = rxBillingClient.purchasesUpdates()
            .subscribe { response ->
                if (response is PurchasesUpdatedResponse.Success) {
                    // Status 2 and auto-retry on are recorded before the backend is notified. Only
                    // a confirmed new payment in notifySubscriptionPurchase resets them; a failure
                    // or a repeat payment leaves them set.
                    updateBillingPrefs(NOTIFY_BILLING_SUCCESS_STATUS_CODE, true)
                    response.items.forEach { purchase ->
                        Timber.i("$TAG: Purchase update received for skuId: ${purchase.sku}")
                        // Logged once per purchase in the update, so a batch of two purchases
                        // yields two started markers and two backend calls.
                        logNotifyBillingStatusBackEvent(NOTIFY_STARTED_FLOW)
                        handlePurchase(purchase)
                    }
                } else if (response is PurchasesUpdatedResponse.Failure) {
                    Timber.i("$TAG: Purchase update failed with code: ${response.code}")
                    // latestStartedSku may still be null here if no flow was launched successfully
                    // from this screen.
                    paymentEventHelper.logProviderEvent(
                        latestStartedSku,
                        view.source(),
                        Response.FAIL,
                        response.code.value,
                        Source.DEEPLINK.value
                    )
                }
            }

        purchasesUpdatesDisposable.addTo(disposable)
    }

    @SuppressWarnings(
        "SpreadOperator"
    )
    /**
     * Each call logs one debug event that records only the flow marker and this class tag.
     */
    private fun logNotifyBillingStatusBackEvent(flow: String) {
        eventLogger.logEvent(
            AnalyticEvent.PAYMENTS_BACK_END_PROCESS_DEBUG,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            mapOf(
                EventParam.DEBUG_PAYMENT_BACKEND_FLOW to flow,
                EventParam.DEBUG_CLASS to TAG
            )
        )
    }

    private fun handlePurchase(purchase: Purchase) {
        Timber.i("$TAG: handlePurchase($purchase)")

        // Amount and currency come from the details loaded for the view's SKU, not from the
        // purchase itself, with view.isIntro() passed along.
        val (value, currency) = getAmountAndCurrencyFromSkuDetails(loadedDetails, view.isIntro())

        // The purchase token travels as the receipt, and the family id and payment source come
        // from prefs and the view at the moment the purchase arrives.
        val payload = CyvafenSubscriptionPurchase(
            paymentProcessor = GATEWAY,
            familyId = familyPrefs.familyId,
            currencyCode = currency,
            amount = value,
            purchaseTime = purchase.purchaseTime,
            receipt = purchase.purchaseToken,
            orderId = purchase.orderId,
            sku = purchase.sku,
            paymentSource = view.source(),
            testType = view.testType(),
            appVersion = "1.52.2"
        )

        logNotifyBillingStatusBackEvent(NOTIFY_SKU_DETAIL_FLOW)
        notifySubscriptionPurchase(payload)
    }

    private fun notifySubscriptionPurchase(purchase: CyvafenSubscriptionPurchase) {
        Timber.i("$TAG: notifySubscriptionPurchase($purchase)")
        // The processing screen goes up before the call and stays until the success or error
        // handler restarts the app.
        view.showProcessingOrderScreen()
        logNotifyBillingStatusBackEvent(NOTIFY_SEND_PAYMENT_FLOW)
        // Zipping with a one-second timer means the result arrives no earlier than one second
        // after subscribing, even when the backend answers faster; the timer's value is discarded.
        val subscriptionPurchaseDisposable = Single
            .zip(
                paymentsService.subscriptionPurchase(userPrefsV2.getToken(), purchase),
                rxTimer.timer(1, TimeUnit.SECONDS)
            ) { response: PaymentResponse, _: Long -> response }
            .doOnSuccess {
                Timber.i("$TAG: subscriptionPurchase()")
                logBillingBackEvent("notificationCompleted")
                // Only a newly recorded payment triggers the provider and success or free-trial
                // events and the prefs reset; a repeat notification goes straight to the success
                // screen.
                if (it.data.newPayment) {
                    Timber.i("$TAG: Purchase($purchase) is a new payment, logging event and purchase")
                    logBillingBackEvent(it.toString(), purchase.toString())
                    paymentEventHelper.logProviderEvent(
                        purchase.sku,
                        purchase.paymentSource,
                        Response.SUCCESS,
                        "success",
                        Source.DEEPLINK.value
                    )

                    // Non-trial SKUs log a success event that carries the predicted LTV from the
                    // response; free-trial SKUs log a free-trial event without it.
                    if (!AvailableSkus.fromSku2(purchase.sku).params().freeTrial) {
                        paymentEventHelper.logSuccessEvent(purchase.sku, purchase.paymentSource, it.data.predictedLtv, Source.DEEPLINK.value)
                    } else {
                        paymentEventHelper.logFreeTrialEvent(purchase.sku, purchase.paymentSource, Source.DEEPLINK.value)
                    }

                    updateBillingPrefs(NOTIFY_BILLING_UNDEFINED_STATUS_CODE, false)
                } else {
                    Timber.i("$TAG: Purchase($purchase) is not a new payment...")
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .retry(3)
            .subscribe({
                Timber.i("$TAG: showSubscriptionActivatedMessage()")
                view.showSubscriptionActivatedMessage()
                view.restartApp()
            }, {
                // Every final failure is logged as a backend debug event. ITEM_ALREADY_BEEN_TAKEN
                // skips the error message and the payment-fail event, but the app restarts in
                // every case.
                logBillingBackEvent(it.toString(), purchase.toString(), true, it.message.toString())
                if (CommonError.fromThrowable(it) != CommonError.ITEM_ALREADY_BEEN_TAKEN) {
                    Timber.e(it, "$TAG: the activating subscription is not taken")
                    view.showErrorActivatingSubscriptionMessage()
                    logPaymentFailEvent(it.toString(), purchase.toString(), true, it.message.toString())
                }
                view.restartApp()
            })

        subscriptionPurchaseDisposable.addTo(disposable)
    }

    /**
     * The status code and the auto-retry flag always change together, marking whether a purchase
     * notification is still pending.
     */
    private fun updateBillingPrefs(statusCode: Int, autoRetry: Boolean) {
        billingPrefs.statusCode = statusCode
        userPrefsV2.autoRetryPaymentNotification = autoRetry
    }

    @SuppressWarnings(
        "SpreadOperator"
    )
    /**
     * The defaults let a caller log a plain progress marker from just a response string, as the
     * notificationCompleted call does.
     */
    private fun logBillingBackEvent(
        response: String,
        data: String = "",
        isError: Boolean = false,
        errorData: String = ""
    ) {
        eventLogger.logEvent(
            AnalyticEvent.PAYMENTS_BACK_END_PROCESS_DEBUG,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            mapOf(
                EventParam.DEBUG_PAYMENT_BACKEND_RESPONSE to response,
                EventParam.DEBUG_PAYMENT_BACKEND_ERROR to isError,
                EventParam.DEBUG_PAYMENT_BACKEND_DATA to data,
                EventParam.DEBUG_PAYMENT_BACKEND_ERROR_DATA to errorData,
                EventParam.DEBUG_PAYMENT_BACKEND_FLOW to NAME
            )
        )
    }

    @SuppressWarnings(
        "SpreadOperator"
    )
    /**
     * Takes the same parameters as logBillingBackEvent but reports them as a payment-fail event to
     * a wider set of providers.
     */
    private fun logPaymentFailEvent(response: String, data: String, isError: Boolean, errorData: String) {
        eventLogger.logEvent(
            AnalyticEvent.PP_PAYMENT_FAIL,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.NETCORE
            ),
            mapOf(
                EventParam.DEBUG_PAYMENT_BACKEND_RESPONSE to response,
                EventParam.DEBUG_PAYMENT_BACKEND_ERROR to isError,
                EventParam.DEBUG_PAYMENT_BACKEND_DATA to data,
                EventParam.DEBUG_PAYMENT_BACKEND_ERROR_DATA to errorData,
                EventParam.DEBUG_PAYMENT_BACKEND_FLOW to NAME
            )
        )
    }

    override fun detachView() {
        Timber.i("$TAG: detachView()")
        // clear() disposes every subscription but keeps the container usable, so a later
        // attachView can add new ones.
        disposable.clear()
        super.detachView()
    }
}
