/*
 * Result pushed when purchases change: the mapped purchase list on success, otherwise an error
 * code.
 */
package com.cyvafen.rxplaybilling.model

import com.cyvafen.model.billing.BillingErrorCode
import com.cyvafen.model.billing.Purchase

sealed class PurchasesUpdatedResponse {
  data class Success(val items: List<Purchase>) : PurchasesUpdatedResponse()
  data class Failure(val code: BillingErrorCode) : PurchasesUpdatedResponse()
}
