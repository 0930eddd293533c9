package com.cyvafen.model.events.eventvalues

/**
 * Where a purchase outside the store is paid; value is the payment processor's name as the API
 * and analytics give it.
 */
enum class CheckoutProvider(val value: String) {
    Stripe("stripe"),
    Podia("podia"),
    LeanWorld("learnworlds"),
    Paypal("paypal")
}
