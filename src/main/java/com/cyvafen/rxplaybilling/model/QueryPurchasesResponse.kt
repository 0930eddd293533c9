/*
 * Result of a current-purchases query, holding mapped purchases with their SKU type on success,
 * otherwise an error code.
 */
package com.cyvafen.rxplaybilling.model

import com.cyvafen.model.billing.BillingErrorCode
import com.cyvafen.model.billing.Purchase

sealed class QueryPurchasesResponse {
  data class Success(val purchaseList: List<Purchase>, val skuType: String) :
    QueryPurchasesResponse()

  data class Failure(val code: BillingErrorCode) : QueryPurchasesResponse()
}
