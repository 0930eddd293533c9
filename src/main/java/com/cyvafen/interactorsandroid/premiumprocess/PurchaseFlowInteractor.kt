/*
 * Turns each purchase request into a stream of purchase states. It first asks the billing client
 * for the product details of the requested SKU, choosing the in-app or subscription query by type.
 * It then launches the matching purchase flow with that detail and maps the billing reply to
 * Success or Failure. Every request's stream begins with InProgress. Along the way it logs
 * analytics events, stores the SKU in price preferences on success, and reports errors through
 * Timber, except the already-owned and user-cancelled codes.
 */
package com.cyvafen.interactorsandroid.premiumprocess

import android.app.Activity
import com.android.billingclient.api.SkuDetails
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IPricesPrefs
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.billing.BillingErrorCode
import com.cyvafen.model.billing.SkuType
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.rxplaybilling.RxBillingClient
import com.cyvafen.rxplaybilling.model.PurchaseResponse
import com.cyvafen.rxplaybilling.model.SkuDetailsResponse
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.safe
import com.cyvafen.utilities.skus.AvailableSkus
import io.reactivex.rxjava3.core.ObservableTransformer
import timber.log.Timber

/**
 * mtkPrefs is read only for the campaign title in the payment-started event.
 */
class PurchaseFlowInteractor(
    private val rxBillingClient: RxBillingClient,
    private val schedulerProvider: SchedulerProvider,
    private val pricesPrefs: IPricesPrefs,
    private val mtkPrefs: IMktPrefs,
    private val eventLogger: IEventLogger
) : BaseInteractor<PurchaseFlowInteractor.Params, PurchaseFlowInteractor.Result>() {

    /**
     * type must equal SkuType.INAPP.value or SkuType.SUBS.value, or the transformer throws. A null
     * source falls back to Source.PREMIUM_PROCESS.value in every event sent for the request.
     */
    data class Params(
        val sku: String,
        val type: String,
        val activity: Activity,
        val source: String?,
    )

    sealed class Result {
        object InProgress : Result()
        object Success : Result()
        /**
         * Holds the raw numeric code from PurchaseResponse.Failure. The later error check turns it
         * back into a BillingErrorCode with fromCode.
         */
        data class Failure(val billingResponse: Int) : Result()
    }

    override val transformer: ObservableTransformer<Params, Result> =
        ObservableTransformer { source ->
            source.flatMap { params ->

                val skuDetailsSingle = when (params.type) {
                    // The else branch throws inside the flatMap lambda, which RxJava delivers as
                    // onError on the outer stream. That ends the stream for every later request
                    // too, not just this one.
                    SkuType.INAPP.value -> rxBillingClient.queryInAppSkuDetails(listOf(params.sku))
                    SkuType.SUBS.value -> rxBillingClient.querySubscriptionsSkuDetails(listOf(params.sku))
                    else -> {throw IllegalArgumentException("Invalid type: ${params.type}")}
                }

                // The chain ends with startWithItem(InProgress), so InProgress is emitted before
                // the query result arrives. subscribeOn and observeOn both use the ui scheduler,
                // so results are delivered there.
                skuDetailsSingle.toObservable()
                    .doOnNext {
                        // A failed query is only logged here; the filter below drops it.
                        if (it is SkuDetailsResponse.Failure) {
                            Timber.tag("skuDetailsSingle").e(
                                IllegalArgumentException(
                                    "Error to load SkuDetailsResponse: ${params.type} sku:${params.sku}")
                            )
                        }
                    }
                    .filter {
                        // A failed query or an empty detail list is dropped. The request then
                        // emits only InProgress and completes, with no Success or Failure.
                        it is SkuDetailsResponse.Success
                                && it.skuDetailsList.isNotEmpty()
                    }
                    .flatMap {
                        // The filter above ensures the list is not empty, so first() cannot throw.
                        // The query asked for one SKU, so this is its detail.
                        val skuDetails = (it as SkuDetailsResponse.Success).skuDetailsList.first()
                        // Logged before the purchase UI is launched, whatever the outcome.
                        logSkuSelectionEvent(skuDetails)
                        // The else branch here cannot be reached, because the earlier type check
                        // would already have thrown.
                        when (params.type) {
                            SkuType.INAPP.value -> rxBillingClient.purchaseItem(skuDetails, params.activity).toObservable()
                            SkuType.SUBS.value -> rxBillingClient.purchaseSubscription(skuDetails, params.activity).toObservable()
                            else -> {throw IllegalArgumentException("Invalid type: ${params.type}")}
                        }.safe
                    }
                    .map {
                        when (it) {
                            PurchaseResponse.Success -> {
                                Result.Success
                            }
                            is PurchaseResponse.Failure -> {
                                // This logs the failure with the response's toString(). The later
                                // doOnNext logs it again with the numeric code, so each failure
                                // sends two PP_PAYMENT_PROVIDER_FAIL events.
                                logBillingErrorEvent(
                                    params.sku,
                                    params.source ?: Source.PREMIUM_PROCESS.value,
                                    it.toString(), "googleLaunching")
                                Result.Failure(it.code.code)
                            }
                        }
                    }.doOnNext {
                        if (it is Result.Success) {
                            // Written only when the purchase response is Success; a Failure leaves
                            // the stored SKU unchanged.
                            pricesPrefs.lastPurchaseFlowStarted = params.sku
                            sendPaymentStartedEvent(params.sku, (params.source ?: Source.PREMIUM_PROCESS.value) )
                        }
                    }.doOnNext {
                        if (it is Result.Failure) {
                            logBillingErrorEvent(
                                params.sku,
                                params.source ?: Source.PREMIUM_PROCESS.value,
                                "Failure: ${it.billingResponse}", "googleLaunching")

                            // Owned items and user cancellations are expected outcomes, not errors
                            if (!listOf(
                                    BillingErrorCode.ITEM_ALREADY_OWNED.code,
                                    BillingErrorCode.USER_CANCELED.code).contains(
                                    BillingErrorCode.fromCode(it.billingResponse).code)) {
                                // Reached for any code other than ITEM_ALREADY_OWNED or
                                // USER_CANCELED. Both sides of the comparison pass through
                                // fromCode, so the raw value is mapped before it is checked.
                                Timber.e(Exception(
                                    "An error occurred starting the purchase flow: ${
                                        BillingErrorCode.fromCode(it.billingResponse).name}"))
                            }
                        }
                    }
                    .subscribeOn(schedulerProvider.ui())
                    .observeOn(schedulerProvider.ui())
                    .startWithItem(Result.InProgress)
            }
        }

    /**
     * The response string is sent under two keys. TYPE and SUBSCRIPTION_TYPE both come from
     * AvailableSkus.fromSku2(sku), which is called once for each.
     */
    private fun logBillingErrorEvent(sku: String, paymentSource: String, response: String, flowError: String) {
        eventLogger.logEvent(
            event = AnalyticEvent.PP_PAYMENT_PROVIDER_FAIL,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.DEBUG_PAYMENT_BILLING_ERROR to response,
                EventParam.RESPONSE to response,
                EventParam.DEBUG_PAYMENT_FLOW_ERROR to flowError,
                EventParam.PAYMENT_SOURCE to paymentSource,
                EventParam.TYPE to AvailableSkus.fromSku2(sku).path,
                EventParam.SUBSCRIPTION_TYPE to AvailableSkus.fromSku2(sku).planType.typeName
            )
        )
    }

    /**
     * Sends the whole SkuDetails as text, so the event carries every field that toString()
     * includes.
     */
    private fun logSkuSelectionEvent(skuDetails: SkuDetails) {
        eventLogger.logEvent(
            event = AnalyticEvent.PAYMENTS_DEBUG,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.DEBUG_PAYMENT_SKU_SELECTED to skuDetails.toString(),
            )
        )
    }

    /**
     * The campaign title is read at send time, so it reflects the preferences when the purchase
     * succeeds, not when it was requested.
     */
    private fun sendPaymentStartedEvent(sku: String, paymentSource: String) {
        val title = mtkPrefs.getCampaignTitle()
        // Unlike the error events, this one also goes to the CYVAFEN and NETCORE providers, and it
        // tags the flow with a fixed name.
        eventLogger.logEvent(
            event = AnalyticEvent.PP_PAYMENT_STARTED,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.NETCORE
            ),
            params = mapOf(
                EventParam.PAYMENT_SOURCE to paymentSource,
                EventParam.TYPE to AvailableSkus.fromSku2(sku).path,
                EventParam.SUBSCRIPTION_TYPE to AvailableSkus.fromSku2(sku).planType.typeName,
                EventParam.TITLE to title,
                EventParam.FLOW to "PurchaseFlowInteractor"
            )
        )
    }
}
