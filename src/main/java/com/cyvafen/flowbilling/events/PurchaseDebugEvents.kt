/*
 * Sends debug-level analytics events that trace each stage of a billing purchase: client status,
 * purchase updates, provider errors, consume, acknowledge, backend notification and connection
 * failures. Each method makes exactly one logEvent call to the same two providers. Each method
 * maps its arguments to a fixed event name and a fixed set of parameter keys. Numeric billing
 * codes become readable reasons either through BillingErrorCode.getErrorName or through the local
 * getErrorReason table. No state is kept between calls, so the methods carry no ordering
 * requirement among themselves.
 */
package com.cyvafen.flowbilling.events

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.flowbilling.BillingErrorCode
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam

class PurchaseDebugEvents(
    private val eventLogger: IEventLogger
) {

    /**
     * Flags any code other than BillingResponseCode.OK as a provider error and packs the message
     * and code into one string. For example, code 3 with message "x" gives "msg:x-code:3" and a
     * provider error of true.
     */
    fun launchBillingStatusEvent(code: Int, responseMsg: String) {
        val hasProviderError = code != BillingClient.BillingResponseCode.OK
        val msg = "msg:$responseMsg-code:$code"
        eventLogger.logEvent(
            AnalyticEvent.PAYMENTS_PROVIDER_DEBUG,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.DEBUG_PAYMENT_GOOGLE_SKU_DATA_RESPONSE to msg,
                EventParam.DEBUG_PAYMENT_GOOGLE_PROVIDER_ERROR to hasProviderError
            )
        )
    }

    fun providerStatusUpdateEvent(
        statusCode: Int,
        purchase: Purchase?
    ) {
        // With a purchase, the event records its token, order id, state and auto-renew flag, and a
        // null orderId is sent as an empty string. With a null purchase, only the status code and
        // its BillingErrorCode name are sent.
        val param =  purchase?.let{
            mapOf(
                EventParam.DEBUG_PURCHASE_UPDATE_STATUS_CODE to statusCode,
                EventParam.DEBUG_PURCHASE_TOKEN to purchase.purchaseToken,
                EventParam.DEBUG_PURCHASE_GPA to (purchase.orderId ?: ""),
                EventParam.DEBUG_PURCHASE_STATE to purchase.purchaseState,
                EventParam.DEBUG_PURCHASE_AUTO_REN to purchase.isAutoRenewing
            )
        } ?: mapOf(
            EventParam.DEBUG_PURCHASE_UPDATE_STATUS_CODE to statusCode,
            EventParam.REASON to BillingErrorCode.getErrorName(statusCode)
        )

        eventLogger.logEvent(
            AnalyticEvent.PAYMENTS_ON_PURCHASES_DEBUG,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = param
        )
    }

    /**
     * Records the billing error code twice, once raw and once as its BillingErrorCode name, along
     * with the source and path of the payment that failed.
     */
    fun paymentProviderError(
        paymentSource: String,
        errorCode: Int,
        paymentPath: String,
    ) {
        eventLogger.logEvent(
            AnalyticEvent.PP_PAYMENT_PROVIDER_FAIL,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.DEBUG_PAYMENT_BILLING_ERROR to errorCode,
                EventParam.PAYMENT_SOURCE to paymentSource,
                EventParam.PAYMENT_PATH to paymentPath,
                EventParam.REASON to BillingErrorCode.getErrorName(errorCode),
            )
        )
    }

    /**
     * State and time arrive already formatted as strings, and the method passes them on unchanged.
     * A null orderId is logged as an empty string.
     */
    fun consumePurchaseDataEvent(
        purchaseToken: String,
        orderId: String?,
        purchaseState: String,
        purchaseTime: String,
        acknowledged: Boolean,
        paymentDone: Boolean
    ) {
        eventLogger.logEvent(
            AnalyticEvent.PAYMENTS_CONSUME_DEBUG,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.DEBUG_PURCHASE_TOKEN to purchaseToken,
                EventParam.DEBUG_PURCHASE_GPA to (orderId ?: ""),
                EventParam.DEBUG_PURCHASE_STATE to purchaseState,
                EventParam.DEBUG_PURCHASE_ACKNOWLEDGE to acknowledged,
                EventParam.DEBUG_PURCHASE_TIME to purchaseTime,
                EventParam.DEBUG_PURCHASE_PAYMENT_DONE to paymentDone
            )
        )
    }

    /**
     * Passes the acknowledge response and both data strings through unchanged, together with the
     * flag for whether the payment was done.
     */
    fun acknowledgePurchaseEvent(
        response: String,
        data: String,
        purchaseData: String,
        paymentDone: Boolean
    ) {
        eventLogger.logEvent(
            AnalyticEvent.PAYMENTS_ACKNOWLEDGE_DEBUG,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.DEBUG_ACKNOWLEDGE_PAYMENT_RESPONSE to response,
                EventParam.DEBUG_ACKNOWLEDGE_EXTRA_DATA to data,
                EventParam.DEBUG_ACKNOWLEDGE_PURCHASE_DATA to purchaseData,
                EventParam.DEBUG_PURCHASE_PAYMENT_DONE to paymentDone
            )
        )
    }

    /**
     * backendError defaults to false, so any caller that omits it logs the notification as free of
     * backend errors.
     */
    fun notifyPurchaseEvent(
        response: String,
        data: String,
        backendError: Boolean = false
    ) {
        eventLogger.logEvent(
            AnalyticEvent.PAYMENTS_NOTIFY_TO_BACK_DEBUG,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.DEBUG_NOTIFY_PAYMENT_RESPONSE to response,
                EventParam.DEBUG_NOTIFY_PAYMENT_DATA to data,
                EventParam.DEBUG_PAYMENT_BACKEND_ERROR to backendError
            )
        )
    }

    /**
     * Forwards the backend's response and data strings verbatim under the no-new-payment debug
     * event.
     */
    fun isNoNewPaymentEvent(
        response: String,
        data: String
    ) {
        eventLogger.logEvent(
            AnalyticEvent.PAYMENTS_IS_NO_NEW_PAYMENT_DEBUG,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.DEBUG_PAYMENT_BACKEND_RESPONSE to response,
                EventParam.DEBUG_PAYMENT_BACKEND_DATA to data
            )
        )
    }

    /**
     * Logs one step label per call, so backend processing shows up as a series of separate events,
     * one for each step reported.
     */
    fun notifyPurchaseStepEvent(step: String) {
        eventLogger.logEvent(
            AnalyticEvent.PAYMENTS_BACK_END_PROCESS_DEBUG,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.DEBUG_PAYMENT_BACKEND_STEP to step
            )
        )
    }

    /**
     * Sends the raw code next to a readable reason from getErrorReason, so both appear on one
     * event, along with the debug message and the number of retries.
     */
    fun billingConnectionErrorEvent(
        debugMessage: String,
        code: Int,
        retryCount: Int
    ) {
        eventLogger.logEvent(
            AnalyticEvent.BILLING_CONNECTION_ERROR_DEBUG,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.MESSAGE to debugMessage,
                EventParam.CODE to code,
                EventParam.REASON to getErrorReason(code = code),
                EventParam.RETRY_COUNT to retryCount
            )
        )
    }

    /**
     * Maps codes -3 through 8 to fixed labels and lowercases the whole result, including the
     * fallback. For example, 7 gives "item already owned", and an unlisted code 12 falls to else
     * and gives "other 12".
     */
    private fun getErrorReason(code: Int): String =
        when (code) {
            -3 -> "SERVICE TIMEOUT"
            -2 -> "FEATURE NOT SUPPORTED"
            -1 -> "SERVICE DISCONNECTED"
            0 -> "OK"
            1 -> "USER CANCELED"
            2 -> "SERVICE UNAVAILABLE"
            3 -> "BILLING UNAVAILABLE"
            4 -> "ITEM UNAVAILABLE"
            5 -> "DEVELOPER ERROR"
            6 -> "ERROR"
            7 -> "ITEM ALREADY OWNED"
            8 -> "ITEM NOT OWNED"
            else -> "Other $code"
        }.lowercase()
}
