/*
 * Result of a purchase-history query, either mapped history records with their SKU type or an
 * error code.
 */
package com.cyvafen.rxplaybilling.model

import com.cyvafen.model.billing.BillingErrorCode
import com.cyvafen.model.billing.PurchaseHistory

sealed class QueryPurchasesHistoryResponse {
  /**
   * Keeping skuType here lets consumers tell apart answers to queries for different types.
   */
  data class Success(val purchaseList: List<PurchaseHistory>, val skuType: String) :
    QueryPurchasesHistoryResponse()

  data class Failure(val code: BillingErrorCode) : QueryPurchasesHistoryResponse()
}
