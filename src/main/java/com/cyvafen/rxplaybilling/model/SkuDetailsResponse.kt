/*
 * Carries the outcome of a SKU details query: either the list of details or a billing error code.
 */
package com.cyvafen.rxplaybilling.model

import com.android.billingclient.api.SkuDetails
import com.cyvafen.model.billing.BillingErrorCode

sealed class SkuDetailsResponse {
  data class Success(val skuDetailsList: List<SkuDetails>) : SkuDetailsResponse()
  data class Failure(val code: BillingErrorCode) : SkuDetailsResponse()
}
