package com.cyvafen.flowbilling.model

/**
 * State of the connection to Play Billing: Connected once setup finished with OK, Error with the
 * library's debug message otherwise (setup failed or the service disconnected).
 */
sealed class BillingConnectionStatus {
    object Connected : BillingConnectionStatus()
    data class Error(val message: String) : BillingConnectionStatus()
}
