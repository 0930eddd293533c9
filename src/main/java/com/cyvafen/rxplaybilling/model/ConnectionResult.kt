/*
 * Outcome of connecting to billing: success, failure with an error code, or disconnected.
 */
package com.cyvafen.rxplaybilling.model

import com.cyvafen.model.billing.BillingErrorCode

sealed class ConnectionResult {
  object Success : ConnectionResult()
  data class Failure(val code: BillingErrorCode) : ConnectionResult()
  object Disconnected : ConnectionResult()
}
