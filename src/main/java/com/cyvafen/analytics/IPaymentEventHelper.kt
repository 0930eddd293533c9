package com.cyvafen.analytics

import com.cyvafen.model.events.eventvalues.Response

interface IPaymentEventHelper {

    fun logStartedEvent(sku: String?, paymentSource: String)

    fun logProviderEvent(sku: String?, paymentSource: String, response: Response, reason: String, path: String)

    fun logSuccessEvent(sku: String?, paymentSource: String, predictedLtv: Double?, paymentPath: String)

    fun logFreeTrialEvent(sku: String, paymentSource: String, paymentPath: String)

    /**
     * Amount and currency come as the backend sends them, as text.
     */
    fun freeTrialConverted(sku: String, amount: String, currency: String, paymentPath: String?)

    /**
     * predictedLtv is nullable, so an experience can be logged without one.
     */
    fun logCyvafenVidasExperience(
        sku: String,
        paymentSource: String,
        predictedLtv: Double?,
        path: String
    )
}
