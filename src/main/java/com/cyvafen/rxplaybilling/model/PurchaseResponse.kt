/*
 * Outcome of starting a purchase: plain success, or failure with an error code.
 */
package com.cyvafen.rxplaybilling.model

import com.cyvafen.model.billing.BillingErrorCode

sealed class PurchaseResponse {
  object Success : PurchaseResponse()
  data class Failure(val code: BillingErrorCode) : PurchaseResponse()
}
