package com.cyvafen.analytics

interface IPaymentEventHelper {

    fun freeTrialConverted(
        subscriptionId: String,
        currency: String,
        price: String,
        transactionId: String
    )

    /**
     * routineId is nullable, so an experience can be logged without one.
     */
    fun logCyvafenVidasExperience(
        experience: String,
        variant: String,
        routineId: Double?,
        source: String
    )
}
